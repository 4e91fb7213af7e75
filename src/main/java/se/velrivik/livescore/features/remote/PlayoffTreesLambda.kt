/*
 * Provides two resolvers for the playoff trees feature, each a () -> Feature<PlayoffTrees>. Each
 * one looks up a stored override under the feature's key and wraps it in a copy of the feature.
 * PlayoffTrees is not one of the primitive preference types, so the override is resolved by
 * constant name if it is an enum, and from a JSON string otherwise. The feature's own value is
 * used whenever the entry is missing, unmatched or fails to decode. The function reads
 * impl.remoteFeaturesDevCycle, and the class reads remoteFeaturesBase.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.PlayoffTrees

/**
 * Reads the debug override of the feature from preferences, falling back to the remote value.
 */
internal fun PlayoffTreesLambda(
    remoteFeaturesDebugPreferences: SharedPreferences,
    impl: RemoteFeaturesDebugImpl
): () -> Feature<PlayoffTrees> = {
    val preferences = remoteFeaturesDebugPreferences
    val feature =  impl.remoteFeaturesDevCycle.playoffTrees
    try {
        // The key names the preference entry, and the feature's current value is the fallback in
        // every failing case.
        val key = feature.key
        val defaultValue = feature.value
        // PlayoffTrees::class matches none of the Boolean, String, Int, Long or Float branches, so
        // the when always takes its else branch.
        val kClass: KClass<*> = PlayoffTrees::class
        when (kClass) {
            Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) as PlayoffTrees else defaultValue
            String::class -> preferences.getString(key, defaultValue as String) as PlayoffTrees
            Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) as PlayoffTrees else defaultValue
            Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0L) as PlayoffTrees else defaultValue
            Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0f) as PlayoffTrees else defaultValue
            else -> {
                // Whether PlayoffTrees is an enum class decides between matching a stored name and
                // decoding stored JSON.
                if (kClass.java.isEnum) {
                    // The stored string is compared with each constant's name. Either no entry or
                    // no matching constant gives null, and the elvis below replaces it with the
                    // feature's value.
                    val value = preferences.getString(key, null)
                    value?.let {
                        PlayoffTrees::class.java.enumConstants?.firstOrNull { constant ->
                            (constant as? Enum<*>)?.name == it
                        }
                    }
                } else {
                    // A non-enum override is JSON text decoded through the shared
                    // jsonIgnoreUnknownKeys instance with a serializer for the reified
                    // PlayoffTrees type.
                    val value = preferences.getString(key, null)
                    value?.let {
                        try {
                            jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<PlayoffTrees>()), it) as PlayoffTrees?
                        } catch (e: Exception) {
                            // A decoding exception becomes null, so malformed text leaves the
                            // feature's own value.
                            null
                        }
                    }
                }
            }
        } ?: feature.value
    } catch (e: Exception) { feature.value }.let {
        // The copy keeps the key, sets the resolved value and passes the pre-override value as the
        // third argument.
        feature.copy(feature.key, it, feature.value)
    }
}

// Resolves the feature from its stored preference, falling back to the feature's own value.
internal class PlayoffTreesLambda(private val remoteFeaturesPreferences: SharedPreferences, private val remoteFeaturesBase: RemoteFeaturesBaseImpl) :
    () -> Feature<PlayoffTrees> {

    /**
     * The feature and the preferences are both reread on every call.
     */
    override fun invoke(): Feature<PlayoffTrees> {

        val preferencesInstance = this.remoteFeaturesPreferences

        val featureInstance = this.remoteFeaturesBase.playoffTrees

        // Starting result at the feature's value makes every "nothing stored" path return the
        // feature unchanged.
        var result: Any? = featureInstance.value

        // setResult casts to PlayoffTrees and records the pre-override value as originalValue. A
        // failed cast ends in the final catch.
        fun <T> Feature<PlayoffTrees>.setResult(value: T): Feature<PlayoffTrees> {
            return this.copy(value = value as PlayoffTrees, originalValue = this.value)
        }

        try {
            val key = featureInstance.key
            var defaultValue = featureInstance.value
            // These fixed class comparisons never match PlayoffTrees, so control always continues
            // to the enum check.
            if (PlayoffTrees::class == Boolean::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getBoolean(key, false)
                }
                return featureInstance.setResult(result)
            }

            if (PlayoffTrees::class == String::class) {
                result = preferencesInstance.getString(key, defaultValue as String?)!!
                return featureInstance.setResult(result)
            }

            if (PlayoffTrees::class == Int::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getInt(key, 0)
                }
                return featureInstance.setResult(result)
            }

            if (PlayoffTrees::class == Long::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getLong(key, 0L)
                }
                return featureInstance.setResult(result)
            }
            if (PlayoffTrees::class == Float::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getFloat(key, 0f)
                }
                return featureInstance.setResult(result)
            }

            // An absent entry returns the feature unchanged. An unmatched name keeps result as the
            // feature's value.
            if (PlayoffTrees::class.java.isEnum) {
                val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)
                result = PlayoffTrees::class.java.enumConstants?.find {
                    (it as? Enum<*>)?.name == stringResult
                } ?: result

                return featureInstance.setResult(result)
            }

            // Outside the enum case, a missing entry returns the feature unchanged and a present
            // one is decoded as JSON.
            val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)

            result = try {
                jsonIgnoreUnknownKeys.decodeFromString(
                    jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<PlayoffTrees>()),
                    stringResult
                ) ?: defaultValue
            } catch (e: Exception) {
                // A decode failure yields defaultValue, which equals the feature's own value.
                defaultValue
            }

            return featureInstance.setResult(result)
        } catch (e: Exception) {
            // Any other exception returns a copy whose value and originalValue are both the
            // feature's value.
            return featureInstance.setResult(featureInstance.value)
        }
    }
}
