/*
 * Turns stored legacy state into a User when the current user is User.EMPTY. shouldMigrate accepts
 * only an EMPTY user. migrate then runs runMigration, which tries the disk cache first, then
 * preferences, and falls back to User.newUser(). Each attempt logs to Crashlytics and reports
 * success or error through IconCache to analytics. cleanUp clears local data and logs the outcome
 * without rethrowing.
 */
package unnamed

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class MigrationRunner(context: Context, private val analytics: AnalyticsTracker) : MigrationStep {
    private val stateHolder = StateHolder2(context)

    override fun cleanUp() {
        runCatching {
            stateHolder.clearLocalData()
        }.onFailure { error -> UiHelpers.logUserError(error) { "Migration clean up error" } }.onSuccess {
            FirebaseCrashlytics.getInstance().log("Migration clean up success")
        }
    }

    override suspend fun migrate(currentUser: User): User {
        return runMigration()
    }

    override suspend fun shouldMigrate(currentUser: User): Boolean {
        // Any non-EMPTY user skips migration entirely.
        if (currentUser != User.EMPTY) return false
        UiHelpers.logMessage {
            "Migration needed: configured=${stateHolder.isConfigured()}, has settings=${stateHolder.hasSettings()}"
        }
        if (stateHolder.isConfigured() || stateHolder.hasSettings()) {
            IconCache.cleanUp(analytics, stateHolder)
        }
        // Returns true even when no legacy data exists; runMigration then just creates a new User.
        return true
    }

    suspend fun runMigration(): User {
        val holder = stateHolder
        if (!holder.isConfigured() && !holder.hasSettings()) {
            FirebaseCrashlytics.getInstance().log("Migration not needed. Creating new User")
            return User.newUser()
        }
        var user: User? = null
        if (holder.isConfigured()) {
            user = migrateFromDiskCache(holder)
        }
        // Preferences are tried only when the disk cache was not configured or its attempt failed
        // and returned null.
        if (user == null && holder.hasSettings()) {
            user = migrateFromPreferences(holder)
        }
        return user ?: User.newUser()
    }

    suspend fun migrateFromDiskCache(holder: StateHolder2): User? {
        FirebaseCrashlytics.getInstance().log("Migration from disk cache")
        return runCatching {
            val fileStorage = holder.fileStorageTask
            // A missing disk cache counts as a failed migration
            val user = if (fileStorage != null) {
                // The read runs on IoDispatcher, and getOrNull turns a failed read into null.
                runOn(IoDispatcher) { fileStorage.readUser() }.getOrNull()
            } else {
                null
            }
            // A null user throws here, so a failed read is caught by runCatching, reported as a
            // migration error, and makes the function return null.
            user!!
        }.onFailure { error ->
            UiHelpers.logUserError(error) { "Error during migration from disk cache" }
            IconCache.recordMigrationError(analytics, holder.isConfigured(), holder.hasSettings(), error)
        }.onSuccess { user ->
            FirebaseCrashlytics.getInstance().log(
                "Migration from disk cache success: ${
                    ComposeUtils5.buildJsonConfig(DurationFunction(9)).encodeToString(User.serializer(), user).replaceIndent("")
                }"
            )
            // The tag "disk_cache" tells analytics which source produced the user.
            IconCache.recordMigrationSuccess(analytics, user, "disk_cache")
        }.getOrNull()
    }

    suspend fun migrateFromPreferences(holder: StateHolder2): User? {
        FirebaseCrashlytics.getInstance().log("Migration from preferences")
        return runCatching {
            // Any exception from reading preferences is caught, logged, reported, and turned into
            // a null result.
            IconCache.readPreferences(holder)
        }.onFailure { error ->
            UiHelpers.logUserError(error) { "Error during migration from preferences" }
            IconCache.recordMigrationError(analytics, holder.isConfigured(), holder.hasSettings(), error)
        }.onSuccess { user ->
            FirebaseCrashlytics.getInstance().log(
                "Migration from preferences success: ${
                    ComposeUtils5.buildJsonConfig(DurationFunction(9)).encodeToString(User.serializer(), user).replaceIndent("")
                }"
            )
            IconCache.recordMigrationSuccess(analytics, user, "preferences")
        }.getOrNull()
    }
}
