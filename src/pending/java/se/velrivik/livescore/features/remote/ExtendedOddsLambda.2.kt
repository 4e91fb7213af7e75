package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.ExtendedOdds

// Resolves the feature from its stored preference, falling back to the feature's own value.
internal class ExtendedOddsLambda(private val remoteFeaturesPreferences: SharedPreferences, private val remoteFeaturesBase: RemoteFeaturesBaseImpl) :
    () -> Feature<ExtendedOdds> {

    override fun invoke(): Feature<ExtendedOdds> {

        val preferencesInstance = this.remoteFeaturesPreferences

        val featureInstance = this.remoteFeaturesBase.extendedOdds

        // Starts as the feature's own value, so a missing entry leaves the feature unchanged.
        var result: Any? = featureInstance.value

        // The copy keeps the feature's own value as defaultValue. A result of another type makes
        // the cast throw, and the outer catch returns the feature's own value.
        fun <T> Feature<ExtendedOdds>.setResult(value: T): Feature<ExtendedOdds> {
            return this.copy(value = value as ExtendedOdds, defaultValue = this.value)
        }

        try {
            val key = featureInstance.key
            var defaultValue = featureInstance.value
            if (ExtendedOdds::class == Boolean::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getBoolean(key, false)
                }
                return featureInstance.setResult(result)
            }

            if (ExtendedOdds::class == String::class) {
                result = preferencesInstance.getString(key, defaultValue as String?)!!
                return featureInstance.setResult(result)
            }

            if (ExtendedOdds::class == Int::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getInt(key, 0)
                }
                return featureInstance.setResult(result)
            }

            if (ExtendedOdds::class == Long::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getLong(key, 0L)
                }
                return featureInstance.setResult(result)
            }
            if (ExtendedOdds::class == Float::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getFloat(key, 0f)
                }
                return featureInstance.setResult(result)
            }

            // Enum values are stored by constant name. A missing entry, or a name matching no
            // constant, keeps the feature's own value.
            if (ExtendedOdds::class.java.isEnum) {
                val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)
                result = ExtendedOdds::class.java.enumConstants?.find {
                    (it as? Enum<*>)?.name == stringResult
                } ?: result

                return featureInstance.setResult(result)
            }

            // Other types are stored as a JSON string. With no entry, nothing is decoded and the
            // feature's own value is returned.
            val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)

            result = try {
                jsonIgnoreUnknownKeys.decodeFromString(
                    jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<ExtendedOdds>()),
                    stringResult
                ) ?: defaultValue
            } catch (e: Exception) {
                // Stored JSON that fails to decode yields the feature's own value instead of
                // failing the whole lookup.
                defaultValue
            }

            return featureInstance.setResult(result)
        } catch (e: Exception) {
            // Catches failures outside the decode, such as the key holding a different preference
            // type.
            return featureInstance.setResult(featureInstance.value)
        }
    }
}
