package se.velrivik.livescore.domain

/**
 * A subscription the store offers: its id, the formatted price and the free trial period as the
 * store writes it (ISO 8601, e.g. "P7D"; empty when there is none).
 */
data class PurchasableItem(
    val id: SubscriptionId,
    val price: String,
    val freeTrialPeriod: String
)
