/*
 * Builds the override remote features feature on demand. Each call to invoke takes the base
 * feature from FeaturesBaseImpl, looks up its key in the debug SharedPreferences and returns a
 * copy holding the resolved Boolean. The lookup is repeated on every call, so a preference written
 * between calls is picked up by the next one. A stored Boolean wins, while an absent key or an
 * exception during the read keeps the base value.
 */
package se.velrivik.livescore.features.local

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

/**
 * Resolves the override remote features feature, taking its value from the debug preferences
 * when one is stored there and keeping the base value as the second value.
 */
internal class FeaturesDebugOverrideRemoteFeaturesLookup(
    private val featuresDebugPreferences: SharedPreferences,
    private val featuresBase: FeaturesBaseImpl,
) : () -> Feature<Boolean> {

    override fun invoke(): Feature<Boolean> {
        val unobfuscatedType = Boolean::class
        val preferences = featuresDebugPreferences
        val metadata = featuresBase.overrideRemoteFeatures

        val value: Boolean = try {
            val key = metadata.key
            val defaultValue = metadata.value
            // Generic type dispatch of the preference read; only the matching branch applies.
            when (unobfuscatedType) {
                Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) else defaultValue
                String::class -> preferences.getString(key, defaultValue as String) as Boolean
                Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) as Boolean else defaultValue
                Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0L) as Boolean else defaultValue
                Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0.0f) as Boolean else defaultValue
                else -> {
                    if (unobfuscatedType.java.isEnum) {
                        val enumName = preferences.getString(key, null)
                        if (enumName == null) {
                            defaultValue
                        } else {
                            Boolean::class.javaObjectType
                                .enumConstants
                                ?.firstOrNull { (it as? Enum<*>)?.name == enumName }
                                ?: defaultValue
                        }
                    } else {
                        val json = preferences.getString(key, null)
                        if (json == null) {
                            defaultValue
                        } else {
                            try {
                                jsonIgnoreUnknownKeys.decodeFromString<Boolean>(json)
                            } catch (_: Exception) {
                                defaultValue
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Runs when the read throws, such as getBoolean raising ClassCastException for a
            // non-Boolean stored under the key; the base value is then returned.
            metadata.value
        }
        // The result keeps the base key, takes the resolved value, and passes metadata.value again
        // as the third argument to copy.
        return metadata.copy(metadata.key, value, metadata.value)
    }
}
