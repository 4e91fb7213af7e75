/*
 * Reads a debug override for the fakeSubscription feature from SharedPreferences and returns a
 * copy of that feature carrying the result. The feature's key selects the entry, a when on kc
 * chooses how to read it, and an absent entry keeps the feature's own value. Any exception during
 * the read also falls back to that value instead of propagating.
 */
package se.velrivik.livescore.features.local

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

/**
 * Called like a function; it holds no state besides its two dependencies, so each call reads the
 * preferences afresh.
 */
internal class FakeSubscriptionFeatureLoader(
    private val featuresDebugPreferences: SharedPreferences,
    private val featuresBase: FeaturesBaseImpl,
) : () -> Feature<Boolean> {
    @Suppress("BooleanLiteralArgument")
    override fun invoke(): Feature<Boolean> {
        val prefs = featuresDebugPreferences
        val feature = featuresBase.fakeSubscription

        val loaded = try {
            val key = feature.key
            val default = feature.value
            val kc: KClass<*> = Boolean::class
            when {
                // contains() is checked first so a missing key yields the default, not
                // getBoolean's false: default true with no entry gives true, a stored false gives
                // false.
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
            // A non-boolean entry under the key makes getBoolean throw ClassCastException, which
            // lands here and returns the feature's value unchanged.
            return feature.copy(feature.key, feature.value, feature.value)
        }
        return feature.copy(feature.key, loaded, feature.value)
    }
}
