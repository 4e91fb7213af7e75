/*
 * Builds the multiball cache feature on demand. Each call to invoke reads the base feature from
 * FeaturesBaseImpl, looks up its key in the debug SharedPreferences and returns a copy carrying
 * the resolved MultiballCacheType. MultiballCacheType matches none of the primitive classes tested
 * first, so resolution always takes the else branch. That branch reads a string and either matches
 * it to an enum constant name or decodes it as JSON. A missing key, an unmatched name, a failed
 * decode or any exception falls back to the base value.
 */
package se.velrivik.livescore.features.local

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.MultiballCacheType

/**
 * Resolves the multiball cache feature, taking its value from the debug preferences
 * when one is stored there and keeping the base value as the second value.
 */
internal class FeaturesDebugMultiballCacheLookup(
    private val featuresDebugPreferences: SharedPreferences,
    private val featuresBase: FeaturesBaseImpl,
) : () -> Feature<MultiballCacheType> {

    override fun invoke(): Feature<MultiballCacheType> {
        val unobfuscatedType = MultiballCacheType::class
        val preferences = featuresDebugPreferences
        val metadata = featuresBase.multiballCache

        val value: MultiballCacheType = try {
            val key = metadata.key
            val defaultValue = metadata.value
            // Generic type dispatch of the preference read; only the matching branch applies.
            when (unobfuscatedType) {
                Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) as MultiballCacheType else defaultValue
                String::class -> preferences.getString(key, defaultValue as String) as MultiballCacheType
                Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) as MultiballCacheType else defaultValue
                Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0L) as MultiballCacheType else defaultValue
                Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0.0f) as MultiballCacheType else defaultValue
                else -> {
                    // The path depends on whether MultiballCacheType is a Java enum. Both paths
                    // read the stored value with getString, so a non-string stored under the key
                    // makes getString throw, and the outer catch returns the base value.
                    if (unobfuscatedType.java.isEnum) {
                        val enumName = preferences.getString(key, null)
                        if (enumName == null) {
                            defaultValue
                        } else {
                            // The stored name must equal a constant name exactly; a stored name
                            // matching no constant, such as one that differs only in case, falls
                            // through to defaultValue.
                            MultiballCacheType::class.java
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
                                // A string that fails to decode as MultiballCacheType is caught
                                // here and yields the base value without reaching the outer catch.
                                jsonIgnoreUnknownKeys.decodeFromString<MultiballCacheType>(json)
                            } catch (_: Exception) {
                                defaultValue
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            metadata.value
        }
        // The result keeps the base key, takes the resolved value, and passes metadata.value again
        // as the third argument to copy.
        return metadata.copy(metadata.key, value, metadata.value)
    }
}
