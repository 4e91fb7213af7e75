package se.velrivik.livescore.subscription.api.model.entities

/**
 * One subscription as the receipt validation answers it (read by
 * subscriptions/mappers List<SubscriptionData>.toSubscription): the product, whether it is active,
 * and its expiry (an ISO 8601 UTC time, read by DateUtil.toDate).
 */
data class SubscriptionData(
    val productId: String?,
    val active: Boolean,
    val expiresAt: String?
)
