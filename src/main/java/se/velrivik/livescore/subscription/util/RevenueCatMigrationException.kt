/*
 * Exception for a failed migration, naming the cached subscription status and appending the
 * original message, space-separated, only when non-null.
 */
package se.velrivik.livescore.subscription.util

import se.velrivik.livescore.domain.SubscriptionStatus

class RevenueCatMigrationException(cachedSubscriptionStatus: SubscriptionStatus?, originalMessage: String?) :
    RuntimeException("Couldn't migrate user with cached subscription status '$cachedSubscriptionStatus'.${if (originalMessage != null) " $originalMessage" else ""}")
