package se.velrivik.livescore.activities.settings.view

import se.velrivik.livescore.analytics.amazon.AmazonService

/**
 * Records what the settings screens change (MatchlistSettingsFragment's "Show Favorite Teams
 * Section" and the like) as Amazon change-setting events, the way the settings activities do through
 * their AmazonService. The app hands it the way to its container's AmazonService at start
 * (ForzaApplication.onCreate); the service is asked for at each record. Before that nothing is recorded.
 */
object SettingsTracker {

    @JvmStatic
    var amazonService: (() -> AmazonService)? = null

    @JvmStatic
    fun recordChangeSetting(settingName: String, value: String) {
        amazonService?.invoke()?.recordChangeSetting(settingName, value)
    }
}
