/*
 * Supplies a user id from preferences under USER_ID_PREF_KEY. Once the id has been resolved, every
 * later access reads that stored value.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import android.content.ContentResolver
import android.provider.Settings

import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences

class UserIdCacheImpl(
    private val contentResolver: ContentResolver,
    private val preferences: Preferences
) : UserIdCache {

    override val id: String
        get() {
            val key = USER_ID_PREF_KEY
            // Falls back to the device's ANDROID_ID and stores it for later calls
            return preferences.getString(key)
                ?: Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).apply {
                    // apply returns the ANDROID_ID itself, so the first call returns the same
                    // value it has just stored.
                    preferences.putString(key, this)
                }
        }

}
