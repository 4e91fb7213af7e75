/*
 * Builds the completable that runs the migrations in order, records success or failure in the
 * migration settings and analytics, and then cleans up. Cleaning is chained after the success
 * handling, so it runs only when all migrations complete. The Boolean argument is ignored.
 */
package se.velrivik.livescore.screens.multiball_migration

import io.reactivex.Completable
import io.reactivex.CompletableSource
import se.velrivik.livescore.analytics.events.crashlytics.multiball_migration.MultiballMigrationDone
import se.velrivik.livescore.analytics.events.crashlytics.multiball_migration.MultiballMigrationError
import se.velrivik.livescore.analytics.events.crashlytics.multiball_migration.MultiballMigrationErrorSource
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationStatus
import se.velrivik.livescore.utils.rx.completable.deferred
import logging.Logger

class MigrateChainStarter(
  private val migrations: List<Completable>,
  private val manager: MigrationManager,
) : (Boolean) -> CompletableSource {

  override fun invoke(p1: Boolean): CompletableSource {
    // concatArray subscribes to each migration only after the previous one completes, and it stops
    // at the first error.
    val rr = Completable.concatArray(*migrations.toTypedArray())
      .doOnComplete {
        Logger.info("Migration without cleaning is completed")
        // The status is set before tracking, so the printed settings already show Migrated.
        manager.migrationSettings.multiballMigrationStatus = MigrationStatus.Migrated
        manager.analyticsEngine.track(
          MultiballMigrationDone(
            multiballMigrationState = manager.migrationSettings.printMultiballMigrationSettings()
          )
        )
      }
      .doOnError {
        Logger.error("Migration without cleaning is failed. Error: $it.")
        // The Failed status and the incremented count are written before the error event. The
        // error still propagates, so the clean step is skipped, and a failure during cleaning
        // never reaches this handler.
        manager.migrationSettings.multiballMigrationStatus = MigrationStatus.Failed
        manager.migrationSettings.incrementAttemptsCount()
        manager.analyticsEngine.track(
          MultiballMigrationError(
            error = MigrationException(
              manager.migrationSettings.printMultiballMigrationSettings(),
              it
            ),
            source = MultiballMigrationErrorSource.FINAL_ERROR_TRACKING
          )
        )
      }
      .andThen(manager.clean().deferred())

    return rr
  }
}
