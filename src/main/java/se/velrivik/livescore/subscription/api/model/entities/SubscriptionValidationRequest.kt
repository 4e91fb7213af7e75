package se.velrivik.livescore.subscription.api.model.entities

/**
 * Gap: the body SubscriptionService.submitReceipt posts, written from it and from the receipt the
 * older flow makes of a store purchase (subscriptions/mappers Purchase.toReceipt).
 */
data class SubscriptionValidationRequest(val receipt: Receipt)
