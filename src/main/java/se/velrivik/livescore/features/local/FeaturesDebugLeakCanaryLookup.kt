/*
 * Builds the leak canary feature on demand. Each call to invoke reads the base feature from
 * FeaturesBaseImpl, looks up its key in the debug SharedPreferences and returns a copy carrying
 * the resolved Boolean. Nothing is cached, so a value written to the preferences between calls is
 * seen by the next call. A Boolean stored under the key takes precedence, while an absent key or
 * any exception during the read falls back to the base value.
 */
package se.velrivik.livescore.features.local

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

/**
 * Resolves the leak canary feature, taking its value from the debug preferences
 * when one is stored there and keeping the base value as the second value.
 */
internal class FeaturesDebugLeakCanaryLookup(
    private val featuresDebugPreferences: SharedPreferences,
    private val featuresBase: FeaturesBaseImpl,
) : () -> Feature<Boolean> {

    override fun invoke(): Feature<Boolean> {
        val unobfuscatedType = Boolean::class
        val preferences = featuresDebugPreferences
        val metadata = featuresBase.leakCanary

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
            // Reached when the read throws, for example when the preferences hold a non-Boolean
            // under this key and getBoolean raises ClassCastException; the base value is used
            // instead.
            metadata.value
        }
        // The result keeps the base key, takes the resolved value, and passes metadata.value again
        // as the third argument to copy.
        return metadata.copy(metadata.key, value, metadata.value)
    }
}
