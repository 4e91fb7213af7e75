package se.velrivik.livescore.domain

/**
 * A store purchase of a subscription, as sent to the receipt validation.
 */
data class Purchase(
    val productId: SubscriptionId,
    val orderId: String,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val autoRenewing: Boolean
)
