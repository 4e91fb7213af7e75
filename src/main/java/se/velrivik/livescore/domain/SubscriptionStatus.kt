/*
 * Subscription states; billing and server errors are kept distinct from NotSubscribed.
 */
package se.velrivik.livescore.domain

enum class SubscriptionStatus {
    Subscribed,
    NotSubscribed,
    BillingError,
    ServerError
}
