/*
 * Subscription snapshot; endDate may be null while updatedAt is always set.
 */
package se.velrivik.livescore.domain

import java.util.Date

data class Subscription(
        val subscriptionType: SubscriptionType,
        val status: SubscriptionStatus,
        val endDate: Date?,
        val updatedAt: Date
)
