/*
 * Provides two resolvers for the TV listings feature, each a () -> Feature<Boolean>. Each one
 * returns a copy of the feature whose value is a Boolean override read from SharedPreferences
 * under the feature's key. When no entry exists or reading throws, the copy keeps the feature's
 * own value. The top-level function starts from impl.remoteFeaturesDevCycle.enableTvListings, and
 * the class starts from remoteFeaturesBase.enableTvListings. Neither caches anything, so every
 * call reflects the preferences as they are at that moment.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

/**
 * Reads the debug override of the feature from preferences, falling back to the remote value.
 */
internal fun EnableTvListingsLambda(
    remoteFeaturesDebugPreferences: SharedPreferences,
    impl: RemoteFeaturesDebugImpl
): () -> Feature<Boolean> = {
    val preferences = remoteFeaturesDebugPreferences
    val feature =  impl.remoteFeaturesDevCycle.enableTvListings
    try {
        // The feature's key selects the preference entry, and its current value serves as the
        // fallback throughout.
        val key = feature.key
        val defaultValue = feature.value
        // Because kClass is Boolean::class, the when below always resolves through its Boolean
        // branch.
        val kClass: KClass<*> = Boolean::class
        when (kClass) {
            // The contains check lets an absent key keep the feature's value rather than
            // getBoolean's own default of false. A feature set to true with nothing stored stays
            // true, while a stored false gives false.
            Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) else defaultValue
            String::class -> preferences.getString(key, defaultValue as String) as Boolean
            Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) as Boolean else defaultValue
            Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0L) as Boolean else defaultValue
            Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0f) as Boolean else defaultValue
            else -> {
                if (kClass.java.isEnum) {
                    val value = preferences.getString(key, null)
                    value?.let {
                        Boolean::class.java.enumConstants?.firstOrNull { constant ->
                            (constant as? Enum<*>)?.name == it
                        }
                    }
                } else {
                    val value = preferences.getString(key, null)
                    value?.let {
                        try {
                            jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<Boolean>()), it) as Boolean?
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }
        } ?: feature.value
    } catch (e: Exception) { feature.value}.let {
        // The catch maps any preference exception to the feature's value, such as a non-Boolean
        // entry under the key. The copy keeps the key, carries the resolved value and passes the
        // original value third.
        feature.copy(feature.key, it, feature.value)
    }
}

// Resolves the feature from its stored preference, falling back to the feature's own value.
internal class EnableTvListingsLambda(private val remoteFeaturesPreferences: SharedPreferences, private val remoteFeaturesBase: RemoteFeaturesBaseImpl) :
    () -> Feature<Boolean> {

    /**
     * Rereads both the preferences and the feature on each invocation.
     */
    override fun invoke(): Feature<Boolean> {

        val preferencesInstance = this.remoteFeaturesPreferences

        val featureInstance = this.remoteFeaturesBase.enableTvListings

        // Initialising result to the feature's value makes "no stored entry" return the feature
        // unchanged.
        var result: Any? = featureInstance.value

        // setResult casts to Boolean and stores the feature's pre-override value as originalValue.
        // A cast failure is caught by the outer catch.
        fun <T> Feature<Boolean>.setResult(value: T): Feature<Boolean> {
            return this.copy(value = value as Boolean, originalValue = this.value)
        }

        try {
            val key = featureInstance.key
            var defaultValue = featureInstance.value
            // This compares two fixed classes and is always true, so the method returns from this
            // block.
            if (Boolean::class == Boolean::class) {
                if (preferencesInstance.contains(key)) {
                    // A stored entry overrides result. With the feature true and false stored, the
                    // copy has value false and originalValue true.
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
            // On any exception the returned copy has value and originalValue equal to the
            // feature's own value.
            return featureInstance.setResult(featureInstance.value)
        }
    }
}
