package se.velrivik.livescore.subscription.model

import kotlin.time.Duration
import se.velrivik.livescore.domain.SubscriptionType

/**
 * A subscription package on offer: its type (the product id), the formatted price and the length of
 * its free trial (null when it has none).
 */
data class PurchasableItem(
    val subscriptionType: SubscriptionType,
    val price: String,
    val freeTrialDuration: Duration?
)
