package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

// Resolves the feature from its stored preference, falling back to the feature's own value.
internal class EnableTvListingsLambda(private val remoteFeaturesPreferences: SharedPreferences, private val remoteFeaturesBase: RemoteFeaturesBaseImpl) :
    () -> Feature<Boolean> {

    /**
     * The preference is read again on each call, so a newly written entry takes effect on the next
     * invoke.
     */
    override fun invoke(): Feature<Boolean> {

        val preferencesInstance = this.remoteFeaturesPreferences

        val featureInstance = this.remoteFeaturesBase.enableTvListings

        // Starts as the feature's own value, so no stored entry means the feature is returned
        // unchanged.
        var result: Any? = featureInstance.value

        // The copy keeps the feature's own value as defaultValue. A result that is not a Boolean
        // makes the cast throw, and the outer catch falls back to the feature's own value.
        fun <T> Feature<Boolean>.setResult(value: T): Feature<Boolean> {
            return this.copy(value = value as Boolean, defaultValue = this.value)
        }

        try {
            val key = featureInstance.key
            var defaultValue = featureInstance.value
            if (Boolean::class == Boolean::class) {
                // Without this check, getBoolean would return false for an absent key. With a
                // feature value of true and no entry, the result stays true.
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getBoolean(key, false)
                }
                return featureInstance.setResult(result)
            }

            if (Boolean::class == String::class) {
                result = preferencesInstance.getString(key, defaultValue as String?)!!
                return featureInstance.setResult(result)
            }

            if (Boolean::class == Int::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getInt(key, 0)
                }
                return featureInstance.setResult(result)
            }

            if (Boolean::class == Long::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getLong(key, 0L)
                }
                return featureInstance.setResult(result)
            }
            if (Boolean::class == Float::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getFloat(key, 0f)
                }
                return featureInstance.setResult(result)
            }

            if (Boolean::class.java.isEnum) {
                val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)
                result = Boolean::class.java.enumConstants?.find {
                    (it as? Enum<*>)?.name == stringResult
                } ?: result

                return featureInstance.setResult(result)
            }

            val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)

            result = try {
                jsonIgnoreUnknownKeys.decodeFromString(
                    jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<Boolean>()),
                    stringResult
                ) ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }

            return featureInstance.setResult(result)
        } catch (e: Exception) {
            // Covers a key stored under another preference type, where getBoolean throws
            // ClassCastException.
            return featureInstance.setResult(featureInstance.value)
        }
    }
}
