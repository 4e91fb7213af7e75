/*
 * Fetches a debug override for the gamTestDeviceId string feature from SharedPreferences and
 * returns the feature copied with that string. Here kc is String::class, so the when reads the
 * entry with getString, handing feature.value as the fallback for a missing key. A read that
 * throws is caught and the feature comes back with its default value.
 */
package se.velrivik.livescore.features.local

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

/**
 * Invoked as a function returning Feature<String>; nothing is cached, so each call reads the
 * preferences directly.
 */
internal class GamTestDeviceIdFeatureLoader(
    private val featuresDebugPreferences: SharedPreferences,
    private val featuresBase: FeaturesBaseImpl,
) : () -> Feature<String> {

    override fun invoke(): Feature<String> {
        val prefs = featuresDebugPreferences
        val feature = featuresBase.gamTestDeviceId

        val loaded = try {
            val key = feature.key
            val default = feature.value
            val kc: KClass<*> = String::class
            when {
                kc == Boolean::class -> if (prefs.contains(key)) prefs.getBoolean(key, false) as String else default
                // No contains() check is needed here: getString returns its second argument when
                // the key is absent, so a missing entry yields feature.value and a stored string
                // is returned instead.
                kc == String::class -> prefs.getString(key, default as String) as String
                kc == Int::class -> if (prefs.contains(key)) prefs.getInt(key, 0) as String else default
                kc == Long::class -> if (prefs.contains(key)) prefs.getLong(key, 0L) as String else default
                kc == Float::class -> if (prefs.contains(key)) prefs.getFloat(key, 0f) as String else default
                kc.java.isEnum -> {
                    val name = prefs.getString(key, null)
                    if (name == null) {
                        default
                    } else {
                        String::class.java.enumConstants
                            ?.firstOrNull { (it as? Enum<*>)?.name == name } as String? ?: default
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
                                jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<String>()),
                                string
                            ) as String? ?: default
                        } catch (e: Exception) {
                            default
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // If the entry exists but holds a non-String, getString throws ClassCastException and
            // control lands here, returning feature.value as both value arguments.
            return feature.copy(feature.key, feature.value, feature.value)
        }
        return feature.copy(feature.key, loaded, feature.value)
    }
}
