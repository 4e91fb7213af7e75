/*
 * Keeps the advertising settings in Preferences under two fixed keys, so a value written by a put
 * method is what the matching getter reads back later.
 */
package se.velrivik.livescore.ad_system.advertising_settings

import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences

internal class AdvertisingSettingsImpl constructor(private val preferences: Preferences): AdvertisingSettings {
    override fun putAdvertisingId(id: String) {
        preferences.putString(PREFERENCE_ADVERTISING_ID, id)
    }

    override fun getAdvertisingId(): String? = preferences.getString(PREFERENCE_ADVERTISING_ID)
    override fun putLimitAdTracking(limitAdTracking: Boolean) {
        preferences.putBoolean(PREFERENCE_LIMIT_AD_TRACKING, limitAdTracking)
    }

    /**
     * Returns false when no flag has been stored yet.
     */
    override fun getLimitAdTracking(): Boolean = preferences.getBoolean(PREFERENCE_LIMIT_AD_TRACKING, false)
}

private const val PREFERENCE_ADVERTISING_ID = "settings.androidAdvertisingId"
private const val PREFERENCE_LIMIT_AD_TRACKING = "settings.limitAdTracking"
