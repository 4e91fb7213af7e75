/*
 * Builds the prebid debug ads feature on demand. Each call to invoke reads the base feature from
 * FeaturesBaseImpl, checks the debug SharedPreferences for a Boolean under its key and returns a
 * copy with the resolved value. No result is cached, so each call reflects the current
 * preferences. If the key is missing or the read throws, the base value is kept.
 */
package se.velrivik.livescore.features.local

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

/**
 * Resolves the prebid debug ads feature, taking its value from the debug preferences
 * when one is stored there and keeping the base value as the second value.
 */
internal class FeaturesDebugPrebidDebugAdsLookup(
    private val featuresDebugPreferences: SharedPreferences,
    private val featuresBase: FeaturesBaseImpl,
) : () -> Feature<Boolean> {

    override fun invoke(): Feature<Boolean> {
        val unobfuscatedType = Boolean::class
        val preferences = featuresDebugPreferences
        val metadata = featuresBase.prebidDebugAds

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
            // Handles a read that throws, for example getBoolean raising ClassCastException when
            // the key holds a non-Boolean; the base value is used.
            metadata.value
        }
        // The result keeps the base key, takes the resolved value, and passes metadata.value again
        // as the third argument to copy.
        return metadata.copy(metadata.key, value, metadata.value)
    }
}
