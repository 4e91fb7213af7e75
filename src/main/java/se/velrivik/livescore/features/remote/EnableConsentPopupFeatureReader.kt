/*
 * Resolves the consent popup flag by taking the remote value from impl.remoteFeaturesDevCycle and
 * letting a Boolean saved in preferences under the same key replace it. The when subject is the
 * constant Boolean::class, so only the Boolean branch executes. The string, number, enum and JSON
 * paths are never reached. The returned feature keeps the remote flag in originalValue next to the
 * effective value.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

// Applies a debug override stored in preferences on top of the remote feature value.
internal class EnableConsentPopupFeatureReader(private val preferences: SharedPreferences, private val impl: RemoteFeaturesDebugImpl) : () -> Feature<Boolean> {
    override operator fun invoke(): Feature<Boolean> {
        val enableConsentPopup = impl.remoteFeaturesDevCycle.enableConsentPopup
        // Stays the remote flag unless preferences hold an entry for the key.
        var value =  enableConsentPopup.value

        try {
            val key = enableConsentPopup.key
            val defValue = value

            // The subject matches the first branch, so the branches after it are never evaluated.
            when(Boolean::class) {
                Boolean::class -> {
                    // Only a present key counts as an override; the getter's false default is
                    // never used in its place.
                    if(preferences.contains(key))
                        // Example: remote false, stored true gives value true; removing the key
                        // restores false.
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
                    val string = preferences.getString(key, null) ?: return@invoke enableConsentPopup.copy(value = value, originalValue = enableConsentPopup.value)
                    if (Boolean::class.java.isEnum) {
                        value =  (Boolean::class.java.enumConstants?.find { (it as? Enum<*>)?.name == string }) ?: return@invoke enableConsentPopup.copy(value = value, originalValue = enableConsentPopup.value)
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
        // originalValue is always the remote flag, so value and originalValue differ only when a
        // stored override disagrees with it.
        return enableConsentPopup.copy(value = value, originalValue = enableConsentPopup.value)
    }
}
