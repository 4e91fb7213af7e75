/*
 * Copies Firebase remote config values into local storage. The companion builds one key list from
 * every FeatureFlag key tagged BOOLEAN and every StringConfig key tagged STRING.
 * updateFromFirebase walks that list, reads each key with the getter matching its tag, and writes
 * the value to storage.
 */
package se.velrivik.livescore.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.JvmStatic
import se.velrivik.livescore.storage.FirebaseRemoteConfigStorage
import se.velrivik.livescore.utils.FirebaseRemoteConfigType.BOOLEAN
import se.velrivik.livescore.utils.FirebaseRemoteConfigType.DOUBLE
import se.velrivik.livescore.utils.FirebaseRemoteConfigType.LONG
import se.velrivik.livescore.utils.FirebaseRemoteConfigType.STRING

class FirebaseRemoteConfigHelper {
    companion object {
        /**
         * Built once with the companion, flags first and then string configs.
         */
        private val remoteConfigKeys: List<Pair<String, FirebaseRemoteConfigType>> = FeatureFlag.values().map { it.key to BOOLEAN } + StringConfig.values().map { it.key to STRING }

        @JvmStatic
        fun updateFromFirebase(firebaseRemoteConfig: FirebaseRemoteConfig, firebaseRemoteConfigStorage: FirebaseRemoteConfigStorage) {
            remoteConfigKeys.forEach { (key, type) ->
                when (type) {
                    BOOLEAN -> firebaseRemoteConfigStorage.putBoolean(key, firebaseRemoteConfig.getBoolean(key))
                    STRING -> firebaseRemoteConfigStorage.putString(key, firebaseRemoteConfig.getString(key))
                    LONG -> firebaseRemoteConfigStorage.putLong(key, firebaseRemoteConfig.getLong(key))
                    // Storage holds floats, so doubles are narrowed and may lose precision.
                    DOUBLE -> firebaseRemoteConfigStorage.putFloat(key, firebaseRemoteConfig.getDouble(key).toFloat())
                    else -> {
                        // Not implemented
                    }
                }
            }
        }
    }
}
