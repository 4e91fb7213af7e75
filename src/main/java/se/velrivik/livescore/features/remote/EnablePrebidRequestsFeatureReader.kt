/*
 * Determines the prebid requests flag from the remote value in impl.remoteFeaturesDevCycle, with a
 * Boolean kept in preferences under the feature's key taking precedence when present. Since the
 * when matches on Boolean::class itself, the Boolean branch is the only one that runs. Every other
 * branch is never reached. Exceptions are caught and leave the remote flag in place, and the
 * result records that flag as originalValue.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

// Applies a debug override stored in preferences on top of the remote feature value.
internal class EnablePrebidRequestsFeatureReader(private val preferences: SharedPreferences, private val impl: RemoteFeaturesDebugImpl) : () -> Feature<Boolean> {
    override operator fun invoke(): Feature<Boolean> {
        val enablePrebidRequests = impl.remoteFeaturesDevCycle.enablePrebidRequests
        // Replaced only by a stored Boolean for the same key.
        var value =  enablePrebidRequests.value

        try {
            val key = enablePrebidRequests.key
            val defValue = value

            // Branch choice is fixed by Boolean::class, not by the stored entry, so only the first
            // branch executes.
            when(Boolean::class) {
                Boolean::class -> {
                    // Skipping absent keys keeps the remote flag instead of the getter's default
                    // of false.
                    if(preferences.contains(key))
                        // Example: remote true with stored false yields value false and
                        // originalValue true.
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
                    val string = preferences.getString(key, null) ?: return@invoke enablePrebidRequests.copy(value = value, originalValue = enablePrebidRequests.value)
                    if (Boolean::class.java.isEnum) {
                        value =  (Boolean::class.java.enumConstants?.find { (it as? Enum<*>)?.name == string }) ?: return@invoke enablePrebidRequests.copy(value = value, originalValue = enablePrebidRequests.value)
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
        // The copy keeps the remote flag as originalValue even when value was overridden.
        return enablePrebidRequests.copy(value = value, originalValue = enablePrebidRequests.value)
    }
}
