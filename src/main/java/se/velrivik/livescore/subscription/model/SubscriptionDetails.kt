package se.velrivik.livescore.subscription.model

import java.util.Date

/**
 * The user's Forza Legend subscription as the store reports it. [isActive] is true only while the
 * entitlement is active; [expirationDate] is null when there is no entitlement or it never expires.
 */
data class SubscriptionDetails(
    val isActive: Boolean,
    val expirationDate: Date?,
    val willRenew: Boolean,
    val billingIssue: Boolean
)
