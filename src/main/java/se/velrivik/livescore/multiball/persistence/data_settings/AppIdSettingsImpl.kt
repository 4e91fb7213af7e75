/*
 * Backs both app ID properties with integer preference entries, reading and writing straight
 * through on every access without caching.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences

class AppIdSettingsImpl(
    private val preferences: Preferences
) : AppIdSettings {

    /**
     * Reads -1 when nothing has been stored yet.
     */
    override var monorailAppId: Int
        get() = preferences.getInt(AppIdSettingsImpl_keyCustomAppId, -1)
        set(value) = preferences.putInt(AppIdSettingsImpl_keyCustomAppId, value)
    override var multiballAppId: Int
        get() = preferences.getInt(AppIdSettingsImpl_keyMultiBallCustomAppId, -1)
        set(value) = preferences.putInt(AppIdSettingsImpl_keyMultiBallCustomAppId, value)
}
