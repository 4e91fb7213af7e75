package se.velrivik.livescore.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The remote config values kept on the device, one preferences file for the process; a key never
 * stored reads as the caller's default.
 */
class FirebaseRemoteConfigStorage private constructor(private val preferences: SharedPreferences) {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    companion object {
        @Volatile
        private var instance: FirebaseRemoteConfigStorage? = null

        fun getInstance(context: Context): FirebaseRemoteConfigStorage =
            instance ?: synchronized(this) {
                instance ?: FirebaseRemoteConfigStorage(
                    context.applicationContext.getSharedPreferences("firebase_remote_config", Context.MODE_PRIVATE)
                ).also { instance = it }
            }
    }
}
