/*
 * Compares the cached user id with the device's ANDROID_ID once and, if they differ, reports both
 * to the Amazon service. A boolean in SharedPreferences records that the check ran, so later
 * starts skip it.
 */
package se.velrivik.livescore.application.task

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentResolver
import android.content.SharedPreferences
import android.provider.Settings
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache

class UserIdMigrationTask(
    private val amazonService: AmazonService,
    private val userId: UserIdCache,
    private val preferences: SharedPreferences,
    private val contentResolver: ContentResolver
) : ApplicationTask {

    companion object {
        private const val USER_ID_MIGRATED = "user_id_migrated"
    }

    private fun getTokenMigrated() = preferences.getBoolean(USER_ID_MIGRATED, false)

    private fun setTokenMigrated(migrated: Boolean) {
        // commit writes the flag synchronously before start returns; its boolean result is
        // ignored, so a failed write lets the check run again on the next start.
        preferences.edit().putBoolean(USER_ID_MIGRATED, migrated).commit()
    }

    // Reports a change from the cached user id to ANDROID_ID once
    @SuppressLint("HardwareIds")
    override fun start(app: Application) {
        // The flag defaults to false, so the check runs when the key has never been written.
        if (!getTokenMigrated()) {
            val newUserID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            if (userId.id != newUserID) {
                amazonService.submitChangedUserId(userId.id, newUserID)
            }
            // The flag is set whether or not the ids differed, so matching ids are not checked
            // again.
            setTokenMigrated(true)
        }
    }

}
