/*
 * Brings stored advert-targeting data up to the current storage version when the application
 * starts. migrateStorageIfNecessary reads the stored version from SharedPreferences, treating a
 * missing value as 1. It lets migrate rewrite the data for that version, then records the latest
 * version so later starts skip the work.
 */
package se.velrivik.livescore.application.task

import android.annotation.SuppressLint
import android.app.Application
import android.content.SharedPreferences
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingStorage
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingUserData
import se.velrivik.livescore.core.application.ApplicationTask

class AdvertTargetingStorageMigrationTask(
    private val sharedPreferences: SharedPreferences,
    private val advertTargetingStorage: AdvertTargetingStorage
): ApplicationTask {

    private fun migrate(version: Int) {
        when {
            version < 2 -> {
                val currentParams = advertTargetingStorage.data.params
                // Wrap every single value into a list
                val convertedParams = currentParams.entries.associate {
                    // For example, a param stored as "x" becomes ["x"], while a stored list
                    // ["a","b"] is kept as is, so running this twice changes nothing.
                    it.key to when (val value = it.value) {
                        is List<*> -> value
                        else -> listOf(value)
                    }
                }
                advertTargetingStorage.setData(
                    AdvertTargetingUserData(
                        convertedParams
                    ), true
                )
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun migrateStorageIfNecessary() {
        val version = sharedPreferences.getInt(ADVERT_TARGETING_STORAGE_VERSION_KEY, 1)
        if (version < LATEST_STORAGE_VERSION) {
            migrate(version)
            // commit writes synchronously and runs only after migrate returns, so a throwing
            // migration leaves the old version to retry on the next start.
            sharedPreferences.edit().putInt(ADVERT_TARGETING_STORAGE_VERSION_KEY, LATEST_STORAGE_VERSION).commit()
        }
    }

    override fun start(app: Application) {
        migrateStorageIfNecessary()
    }
}
