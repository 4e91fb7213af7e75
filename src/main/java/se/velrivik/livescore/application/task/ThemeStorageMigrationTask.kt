/*
 * Runs the theme storage migration synchronously at start. Users who are not signed up are marked
 * NotNeeded. Signed-up users whose status still needs migration have their themes downloaded again
 * into the themes directory. The download outcome is then written back to MigrationSettings as the
 * new status.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import android.content.SharedPreferences
import logging.log
import se.velrivik.livescore.application.task.splash_screen_fetch.SplashScreenRepository
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.model.Resolution
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationStatus
import se.velrivik.livescore.multiball.persistence.migration_settings.needToMigrate
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.theme.ThemeHelper

class ThemeStorageMigrationTask(
    private val dataSettings: DataSettings,
    private val splashScreenRepository: SplashScreenRepository,
    private val migrationSettings: MigrationSettings,
    private val settings: SharedPreferences,
    private val themeHelper: ThemeHelper
) : ApplicationTask {

    override fun start(app: Application) {
        log(migrationSettings.printThemeStorageMigrationSettings())
        if (!dataSettings.isUserSignedUp()) {
            migrationSettings.themeStorageStatus = MigrationStatus.NotNeeded
            return
        }
        if (migrationSettings.themeStorageStatus.needToMigrate()) {
            // Force themes to be downloaded again
            SettingsHelper.setThemesMovedFromAssets(settings, false)

            val directory = themeHelper.themesDirectory
            splashScreenRepository
                    .initAndDownloadThemes(directory)
                    .blockingFirst()
                    .run {
                        // Success is checked with a star projection because its type argument is
                        // not available at runtime; any other resolution is recorded as NotNeeded,
                        // the same status signed-out users get, rather than Migrated.
                        migrationSettings.themeStorageStatus = if (this is Resolution.Success<*>) {
                            log("Theme storage migration is successful")
                            MigrationStatus.Migrated
                        } else {
                            log("Theme storage migration is failed")
                            MigrationStatus.NotNeeded
                        }
                    }
        }
    }
}
