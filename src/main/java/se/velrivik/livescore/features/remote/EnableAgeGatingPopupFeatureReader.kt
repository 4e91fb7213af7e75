/*
 * Resolves the age-gating popup flag from the remote value in impl.remoteFeaturesDevCycle, letting
 * a Boolean stored in preferences under the feature's key take precedence. Because the when
 * subject is Boolean::class, only the first branch can run. The other branches are never taken.
 * The result always keeps the remote flag as originalValue.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

// Applies a debug override stored in preferences on top of the remote feature value.
internal class EnableAgeGatingPopupFeatureReader(private val preferences: SharedPreferences, private val impl: RemoteFeaturesDebugImpl) : () -> Feature<Boolean> {
    override operator fun invoke(): Feature<Boolean> {
        val enableAgeGatingPopup = impl.remoteFeaturesDevCycle.enableAgeGatingPopup
        // Holds the remote flag unless a stored Boolean is found.
        var value =  enableAgeGatingPopup.value

        try {
            val key = enableAgeGatingPopup.key
            val defValue = value

            // Boolean::class equals the first branch's class, so the contains and getBoolean path
            // is the only one reached.
            when(Boolean::class) {
                Boolean::class -> {
                    // Without this check, an absent key would read as false and silently turn a
                    // remote true off.
                    if(preferences.contains(key))
                        // Example: remote true, stored false gives value false; with no stored
                        // key, value stays true.
                        value =  (preferences.getBoolean(key, false))
                }
                String::class -> {
                    value =  (preferences.getString(key, defValue as String) as Boolean)
                }

                Int::class ->{
                    if(preferences.contains(key))
                        value =  (preferences.getInt(key, 0) as Boolean)
                }

                Long::class -> {
                    if(preferences.contains(key))
                        value =  (preferences.getLong(key, 0L) as Boolean)

                }

                Float::class ->{
                    if(preferences.contains(key))
                        value =  (preferences.getFloat(key, 0F) as Boolean)
                }

                else -> {
                    val string = preferences.getString(key, null) ?: return@invoke enableAgeGatingPopup.copy(value = value, originalValue = enableAgeGatingPopup.value)
                    if (Boolean::class.java.isEnum) {
                        value =  (Boolean::class.java.enumConstants?.find { (it as? Enum<*>)?.name == string }) ?: return@invoke enableAgeGatingPopup.copy(value = value, originalValue = enableAgeGatingPopup.value)
                    } else {
                        try {
                            val deserialized: Boolean = jsonIgnoreUnknownKeys.decodeFromString(string)
                            value =  deserialized
                        } catch(ex: Exception) {
                        }
                    }
                }
            }
        }catch(e: Exception){}
        // Any exception in the block above is swallowed, so this copy then holds the remote flag
        // as both value and originalValue.
        return enableAgeGatingPopup.copy(value = value, originalValue = enableAgeGatingPopup.value)
    }
}
