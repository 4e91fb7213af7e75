/*
 * Records how a migration ended in one of three cases; each carries deletedDatabase, false unless
 * given, and setDeletedDatabase lets a caller record a later database deletion without rebuilding
 * the case.
 */
package se.velrivik.livescore.subscription.model

import se.velrivik.livescore.domain.SubscriptionStatus

/**
 * The outcome of moving a subscription cached by the old billing code to RevenueCat, with whether
 * the old subscription database was deleted afterwards.
 */
sealed class RevenueCatMigrationResult {
    abstract val deletedDatabase: Boolean

    /**
     * Returns a copy of the same case with only the flag changed; the receiver itself is left
     * untouched.
     */
    abstract fun setDeletedDatabase(deleted: Boolean): RevenueCatMigrationResult

    data class NotNeeded(
        val cachedSubscriptionStatus: SubscriptionStatus,
        override val deletedDatabase: Boolean = false
    ) : RevenueCatMigrationResult() {
        override fun setDeletedDatabase(deleted: Boolean) = copy(deletedDatabase = deleted)
    }

    data class Success(
        val cachedSubscriptionStatus: SubscriptionStatus,
        override val deletedDatabase: Boolean = false
    ) : RevenueCatMigrationResult() {
        override fun setDeletedDatabase(deleted: Boolean) = copy(deletedDatabase = deleted)
    }

    /**
     * Unlike the other two cases, the cached status may be null here.
     */
    data class Error(
        val cachedSubscriptionStatus: SubscriptionStatus?,
        val error: Throwable,
        override val deletedDatabase: Boolean = false
    ) : RevenueCatMigrationResult() {
        override fun setDeletedDatabase(deleted: Boolean) = copy(deletedDatabase = deleted)
    }
}
