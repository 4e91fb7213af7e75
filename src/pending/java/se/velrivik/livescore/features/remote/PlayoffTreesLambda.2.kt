package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.PlayoffTrees

// Resolves the feature from its stored preference, falling back to the feature's own value.
internal class PlayoffTreesLambda(private val remoteFeaturesPreferences: SharedPreferences, private val remoteFeaturesBase: RemoteFeaturesBaseImpl) :
    () -> Feature<PlayoffTrees> {

    override fun invoke(): Feature<PlayoffTrees> {

        val preferencesInstance = this.remoteFeaturesPreferences

        val featureInstance = this.remoteFeaturesBase.playoffTrees

        // Starts as the feature's own value, so when no entry is stored the feature is returned
        // unchanged.
        var result: Any? = featureInstance.value

        // The copy keeps the feature's own value as defaultValue. A result of another type makes
        // the cast throw, and the outer catch returns the feature's own value.
        fun <T> Feature<PlayoffTrees>.setResult(value: T): Feature<PlayoffTrees> {
            return this.copy(value = value as PlayoffTrees, defaultValue = this.value)
        }

        try {
            val key = featureInstance.key
            var defaultValue = featureInstance.value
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

            // Enum values are stored by constant name. An absent entry, or a name that matches no
            // constant, keeps the feature's own value.
            if (PlayoffTrees::class.java.isEnum) {
                val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)
                result = PlayoffTrees::class.java.enumConstants?.find {
                    (it as? Enum<*>)?.name == stringResult
                } ?: result

                return featureInstance.setResult(result)
            }

            // Other types are stored as a JSON string. With no entry, decoding is skipped and the
            // feature's own value is returned.
            val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)

            result = try {
                jsonIgnoreUnknownKeys.decodeFromString(
                    jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<PlayoffTrees>()),
                    stringResult
                ) ?: defaultValue
            } catch (e: Exception) {
                // Malformed stored JSON falls back to the feature's own value rather than failing
                // the whole lookup.
                defaultValue
            }

            return featureInstance.setResult(result)
        } catch (e: Exception) {
            // Catches failures outside the decode, for example the key holding a different
            // preference type.
            return featureInstance.setResult(featureInstance.value)
        }
    }
}
