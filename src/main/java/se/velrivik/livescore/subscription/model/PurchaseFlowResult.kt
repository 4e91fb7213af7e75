package se.velrivik.livescore.subscription.model

/**
 * How a purchase flow ended: bought (and entitled), cancelled by the user, or failed.
 */
sealed class PurchaseFlowResult {
    data class Success(val subscriptionDetails: SubscriptionDetails) : PurchaseFlowResult()
    object Cancelled : PurchaseFlowResult()
    data class Error(val error: Throwable) : PurchaseFlowResult()
}
