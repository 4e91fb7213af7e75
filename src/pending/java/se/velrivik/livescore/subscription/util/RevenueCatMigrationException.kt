package se.velrivik.livescore.subscription.util

import se.velrivik.livescore.domain.SubscriptionStatus

/**
 * Details, when not null, are appended after a space; null adds nothing.
 */
class RevenueCatMigrationException(status: SubscriptionStatus?, details: String?) :
    RuntimeException("Couldn't migrate user with cached subscription status '$status'.${if (details != null) " $details" else ""}")
