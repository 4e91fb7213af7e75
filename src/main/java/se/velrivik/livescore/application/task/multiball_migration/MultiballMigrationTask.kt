/*
 * Settles the multiball migration status once at application start. checkMigrationAttempts runs
 * first: a migration that is still needed and has used three or more attempts is reset to
 * NotNeeded and reported to analytics. start then marks migration as not needed when
 * hadAttemptsToMigrate is false and the user is not signed up. Both steps use the status value
 * read at the start of start.
 */
package se.velrivik.livescore.application.task.multiball_migration

import android.app.Application
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.multiball_migration.MultiballMigrationError
import se.velrivik.livescore.analytics.events.crashlytics.multiball_migration.MultiballMigrationErrorSource
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationStatus
import se.velrivik.livescore.multiball.persistence.migration_settings.hadAttemptsToMigrate
import se.velrivik.livescore.multiball.persistence.migration_settings.needToMigrate

class MultiballMigrationTask(
    private val multiballMigrationSettings: MigrationSettings,
    private val analyticsEngine: AnalyticsEngine,
    private val dataSettings: DataSettings
) : ApplicationTask {

    private fun checkMigrationAttempts(status: MigrationStatus) {
        if (!status.needToMigrate()) {
            //If we do not need to migrate, we don't need to check for attempts
            return
        }
        // The attempt count comes from the migration settings; this method only reads it and never
        // increments it.
        val attempts = multiballMigrationSettings.migrationAttemptsCount
        Logger.debug("migrationAttemptsCount = $attempts.")
        // A count of 3 or more gives up, so a count of 2 leaves the status as it is and 3 resets
        // it.
        if (attempts
            >= 3
        ) {
            val runtimeException =
                RuntimeException("Out of attempts: \n${multiballMigrationSettings.printMultiballMigrationSettings()}")
            // Resetting to NotNeeded makes needToMigrate return early on later starts, so the
            // failure is reported once.
            multiballMigrationSettings.multiballMigrationStatus = MigrationStatus.NotNeeded
            analyticsEngine.track(
                MultiballMigrationError(
                    runtimeException,
                    MultiballMigrationErrorSource.OUT_OF_ATTEMPTS
                )
            )
            Logger.exception(runtimeException, "All migration attempts have been used.")
        }
    }

    override fun start(app: Application) {
        val status = multiballMigrationSettings.multiballMigrationStatus
        // This call can change the stored status, but the local status keeps the value read before
        // it and is what the branch below tests.
        checkMigrationAttempts(status)
        if (status.hadAttemptsToMigrate()) {
            //Do nothing
        } else if (!dataSettings.isUserSignedUp()) {
            multiballMigrationSettings.setMultiballMigrationNotNeeded()
        }
    }
}
