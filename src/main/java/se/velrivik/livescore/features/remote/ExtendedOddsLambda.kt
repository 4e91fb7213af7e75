/*
 * Provides two resolvers for the extended odds feature, each a () -> Feature<ExtendedOdds>. Each
 * one reads a stored override under the feature's key and returns a copy of the feature carrying
 * it. Because ExtendedOdds is none of the primitive preference types, the override is matched by
 * enum constant name if ExtendedOdds is an enum, and decoded from a JSON string otherwise. A
 * missing, unmatched or undecodable entry leaves the feature's own value. The function uses
 * impl.remoteFeaturesDevCycle, and the class uses remoteFeaturesBase.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.ExtendedOdds

/**
 * Reads the debug override of the feature from preferences, falling back to the remote value.
 */
internal fun ExtendedOddsLambda(
    remoteFeaturesDebugPreferences: SharedPreferences,
    impl: RemoteFeaturesDebugImpl
): () -> Feature<ExtendedOdds> = {
    val preferences = remoteFeaturesDebugPreferences
    val feature =  impl.remoteFeaturesDevCycle.extendedOdds
    try {
        // The key selects the preference entry, and the feature's current value is the fallback
        // for every unusable override.
        val key = feature.key
        val defaultValue = feature.value
        // ExtendedOdds::class equals none of the five classes listed in the when, so resolution
        // always goes through the else branch.
        val kClass: KClass<*> = ExtendedOdds::class
        when (kClass) {
            Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) as ExtendedOdds else defaultValue
            String::class -> preferences.getString(key, defaultValue as String) as ExtendedOdds
            Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) as ExtendedOdds else defaultValue
            Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0L) as ExtendedOdds else defaultValue
            Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0f) as ExtendedOdds else defaultValue
            else -> {
                // isEnum chooses between name lookup for an enum type and JSON decoding for any
                // other type.
                if (kClass.java.isEnum) {
                    // An enum override is stored as a constant's name. Either no entry or a name
                    // matching no constant gives null, which the elvis below turns into the
                    // feature's value.
                    val value = preferences.getString(key, null)
                    value?.let {
                        ExtendedOdds::class.java.enumConstants?.firstOrNull { constant ->
                            (constant as? Enum<*>)?.name == it
                        }
                    }
                } else {
                    // Any other type is stored as JSON text and decoded with the shared
                    // jsonIgnoreUnknownKeys instance, using a serializer built from the reified
                    // ExtendedOdds type.
                    val value = preferences.getString(key, null)
                    value?.let {
                        try {
                            jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<ExtendedOdds>()), it) as ExtendedOdds?
                        } catch (e: Exception) {
                            // Malformed text makes decoding throw, so it is mapped to null and
                            // then to the feature's value.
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
internal class ExtendedOddsLambda(private val remoteFeaturesPreferences: SharedPreferences, private val remoteFeaturesBase: RemoteFeaturesBaseImpl) :
    () -> Feature<ExtendedOdds> {

    /**
     * Each call rereads the preferences and remoteFeaturesBase.extendedOdds, so nothing is cached.
     */
    override fun invoke(): Feature<ExtendedOdds> {

        val preferencesInstance = this.remoteFeaturesPreferences

        val featureInstance = this.remoteFeaturesBase.extendedOdds

        // result starts as the feature's value, so each early return without a stored entry yields
        // the feature unchanged.
        var result: Any? = featureInstance.value

        // setResult casts to ExtendedOdds and records the pre-override value as originalValue. A
        // failed cast is caught by the final catch.
        fun <T> Feature<ExtendedOdds>.setResult(value: T): Feature<ExtendedOdds> {
            return this.copy(value = value as ExtendedOdds, originalValue = this.value)
        }

        try {
            val key = featureInstance.key
            var defaultValue = featureInstance.value
            // None of the five fixed class tests match ExtendedOdds::class, so control always
            // reaches the enum check.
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

            // An absent entry returns the feature unchanged. A stored name matching no constant
            // also keeps result as the feature's value.
            if (ExtendedOdds::class.java.isEnum) {
                val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)
                result = ExtendedOdds::class.java.enumConstants?.find {
                    (it as? Enum<*>)?.name == stringResult
                } ?: result

                return featureInstance.setResult(result)
            }

            // For a non-enum type, an absent entry returns the feature unchanged and a present one
            // is decoded as JSON.
            val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)

            result = try {
                jsonIgnoreUnknownKeys.decodeFromString(
                    jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<ExtendedOdds>()),
                    stringResult
                ) ?: defaultValue
            } catch (e: Exception) {
                // A decode failure falls back to defaultValue, which is the feature's own value.
                defaultValue
            }

            return featureInstance.setResult(result)
        } catch (e: Exception) {
            // Any other exception returns a copy whose value and originalValue both equal the
            // feature's value.
            return featureInstance.setResult(featureInstance.value)
        }
    }
}
