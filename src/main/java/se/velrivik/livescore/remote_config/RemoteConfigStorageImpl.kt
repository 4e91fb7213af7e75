/*
 * Backs RemoteConfigStorage with one SharedPreferences instance and passes each typed get and put
 * straight through. getString replaces a null result with the supplied default.
 */
package se.velrivik.livescore.remote_config

import android.content.SharedPreferences

class RemoteConfigStorageImpl(private val firebaseSettings: SharedPreferences) : RemoteConfigStorage {
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        firebaseSettings.getBoolean(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float): Float =
        firebaseSettings.getFloat(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long =
        firebaseSettings.getLong(key, defaultValue)

    override fun getString(key: String, default: String): String =
        firebaseSettings.getString(key, default) ?: default

    override fun putBoolean(key: String, value: Boolean) {
        // Each put opens its own editor and calls apply, which updates memory at once and writes
        // to disk asynchronously. The service's key-by-key copy therefore issues one apply per
        // key.
        firebaseSettings.edit().putBoolean(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        firebaseSettings.edit().putFloat(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        firebaseSettings.edit().putLong(key, value).apply()
    }

    override fun putString(key: String, value: String) {
        firebaseSettings.edit().putString(key, value).apply()
    }
}
