/*
 * Determines the gamDebugAds feature value by checking the debug SharedPreferences for an entry
 * under the feature's key. A present entry of the expected type replaces the default in the
 * returned copy; an absent one leaves feature.value. Exceptions thrown while reading are swallowed
 * and the feature is returned with its default.
 */
package se.velrivik.livescore.features.local

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

/**
 * Holds only its injected preferences and features base; the function-type supertype lets it be
 * passed wherever a () -> Feature<Boolean> is expected.
 */
internal class GamDebugAdsFeatureLoader(
    private val featuresDebugPreferences: SharedPreferences,
    private val featuresBase: FeaturesBaseImpl,
) : () -> Feature<Boolean> {

    override fun invoke(): Feature<Boolean> {
        val prefs = featuresDebugPreferences
        val feature = featuresBase.gamDebugAds

        val loaded = try {
            val key = feature.key
            val default = feature.value
            val kc: KClass<*> = Boolean::class
            when {
                // The key is tested with contains() before getBoolean, so no stored entry means
                // feature.value is kept; a stored true or false is returned as is.
                kc == Boolean::class -> if (prefs.contains(key)) prefs.getBoolean(key, false) else default
                kc == String::class -> prefs.getString(key, default as String) as Boolean
                kc == Int::class -> if (prefs.contains(key)) prefs.getInt(key, 0) as Boolean else default
                kc == Long::class -> if (prefs.contains(key)) prefs.getLong(key, 0L) as Boolean else default
                kc == Float::class -> if (prefs.contains(key)) prefs.getFloat(key, 0f) as Boolean else default
                kc.java.isEnum -> {
                    val name = prefs.getString(key, null)
                    if (name == null) {
                        default
                    } else {
                        Boolean::class.java.enumConstants
                            ?.firstOrNull { (it as? Enum<*>)?.name == name } as Boolean? ?: default
                    }
                }
                else -> {
                    val string = prefs.getString(key, null)
                    if (string == null) {
                        default
                    } else {
                        // A value that cannot be decoded keeps the default
                        try {
                            jsonIgnoreUnknownKeys.decodeFromString(
                                jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<Boolean>()),
                                string
                            ) as Boolean? ?: default
                        } catch (e: Exception) {
                            default
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Catches, for instance, the ClassCastException getBoolean raises when the entry was
            // saved as another type, and returns feature.value for both value arguments.
            return feature.copy(feature.key, feature.value, feature.value)
        }
        return feature.copy(feature.key, loaded, feature.value)
    }
}
