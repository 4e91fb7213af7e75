package se.velrivik.livescore.subscription.api.model.response

import se.velrivik.livescore.subscription.api.model.entities.SubscriptionData

/**
 * The receipt validation's answer (SubscriptionService.submitReceipt): the user's
 * subscriptions, none when the field is missing (toSubscription reads a null list as not subscribed).
 */
data class SubscriptionValidationResponse(val subscriptions: List<SubscriptionData>?)
