package se.velrivik.livescore.subscription.api.model.entities

/**
 * The body SubscriptionService.submitReceipt posts: the receipt the
 * older flow makes of a store purchase (subscriptions/mappers Purchase.toReceipt).
 */
data class SubscriptionValidationRequest(val receipt: Receipt)
