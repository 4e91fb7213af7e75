/*
 * Provides two resolvers for the promotions legals feature, each a () ->
 * Feature<PromotionsLegals>. Each one returns a copy of the feature whose value comes from an
 * override stored under the feature's key. Since PromotionsLegals is none of the primitive
 * preference types, the override is found by enum constant name if the type is an enum, and
 * decoded from JSON otherwise. A missing, unmatched or malformed entry, or any exception, leaves
 * the feature's own value. The function takes the feature from impl.remoteFeaturesDevCycle, and
 * the class takes it from remoteFeaturesBase.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.PromotionsLegals

/**
 * Reads the debug override of the feature from preferences, falling back to the remote value.
 */
internal fun PromotionsLegalsLambda(
    remoteFeaturesDebugPreferences: SharedPreferences,
    impl: RemoteFeaturesDebugImpl
): () -> Feature<PromotionsLegals> = {
    val preferences = remoteFeaturesDebugPreferences
    val feature =  impl.remoteFeaturesDevCycle.promotionsLegals
    try {
        // The feature's key picks the preference entry, and its current value is the fallback
        // whenever no usable override is stored.
        val key = feature.key
        val defaultValue = feature.value
        // PromotionsLegals::class is not Boolean, String, Int, Long or Float, so the when resolves
        // through its else branch on every call.
        val kClass: KClass<*> = PromotionsLegals::class
        when (kClass) {
            Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) as PromotionsLegals else defaultValue
            String::class -> preferences.getString(key, defaultValue as String) as PromotionsLegals
            Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) as PromotionsLegals else defaultValue
            Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0L) as PromotionsLegals else defaultValue
            Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0f) as PromotionsLegals else defaultValue
            else -> {
                // isEnum decides whether the stored string is matched as a constant name or
                // decoded as JSON.
                if (kClass.java.isEnum) {
                    // A stored name matching no constant, or no entry at all, produces null. The
                    // elvis below then swaps it for the feature's value.
                    val value = preferences.getString(key, null)
                    value?.let {
                        PromotionsLegals::class.java.enumConstants?.firstOrNull { constant ->
                            (constant as? Enum<*>)?.name == it
                        }
                    }
                } else {
                    // Non-enum overrides are JSON strings decoded with the shared
                    // jsonIgnoreUnknownKeys instance, using a serializer built from the reified
                    // PromotionsLegals type.
                    val value = preferences.getString(key, null)
                    value?.let {
                        try {
                            jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<PromotionsLegals>()), it) as PromotionsLegals?
                        } catch (e: Exception) {
                            // Text that fails to decode throws, is caught here and becomes null,
                            // so the feature's value is used.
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
internal class PromotionsLegalsLambda(private val remoteFeaturesPreferences: SharedPreferences, private val remoteFeaturesBase: RemoteFeaturesBaseImpl) :
    () -> Feature<PromotionsLegals> {

    /**
     * Reads remoteFeaturesPreferences and remoteFeaturesBase.promotionsLegals afresh on each
     * invocation.
     */
    override fun invoke(): Feature<PromotionsLegals> {

        val preferencesInstance = this.remoteFeaturesPreferences

        val featureInstance = this.remoteFeaturesBase.promotionsLegals

        // result begins as the feature's value, so a path that finds no stored entry returns the
        // feature unchanged.
        var result: Any? = featureInstance.value

        // setResult casts to PromotionsLegals and records the feature's pre-override value as
        // originalValue. A failed cast is handled by the final catch.
        fun <T> Feature<PromotionsLegals>.setResult(value: T): Feature<PromotionsLegals> {
            return this.copy(value = value as PromotionsLegals, originalValue = this.value)
        }

        try {
            val key = featureInstance.key
            var defaultValue = featureInstance.value
            // PromotionsLegals::class equals none of these five fixed classes, so each of these
            // tests fails and control reaches the enum check.
            if (PromotionsLegals::class == Boolean::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getBoolean(key, false)
                }
                return featureInstance.setResult(result)
            }

            if (PromotionsLegals::class == String::class) {
                result = preferencesInstance.getString(key, defaultValue as String?)!!
                return featureInstance.setResult(result)
            }

            if (PromotionsLegals::class == Int::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getInt(key, 0)
                }
                return featureInstance.setResult(result)
            }

            if (PromotionsLegals::class == Long::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getLong(key, 0L)
                }
                return featureInstance.setResult(result)
            }
            if (PromotionsLegals::class == Float::class) {
                if (preferencesInstance.contains(key)) {
                    result = preferencesInstance.getFloat(key, 0f)
                }
                return featureInstance.setResult(result)
            }

            // With no stored entry the feature is returned unchanged. A stored name with no
            // matching constant keeps result as the feature's value.
            if (PromotionsLegals::class.java.isEnum) {
                val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)
                result = PromotionsLegals::class.java.enumConstants?.find {
                    (it as? Enum<*>)?.name == stringResult
                } ?: result

                return featureInstance.setResult(result)
            }

            // For a non-enum type, an absent entry returns the feature unchanged, and otherwise
            // the stored text is decoded as JSON.
            val stringResult = preferencesInstance.getString(key, null) ?: return featureInstance.setResult(result)

            result = try {
                jsonIgnoreUnknownKeys.decodeFromString(
                    jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<PromotionsLegals>()),
                    stringResult
                ) ?: defaultValue
            } catch (e: Exception) {
                // When decoding throws, result becomes defaultValue, which is the feature's own
                // value.
                defaultValue
            }

            return featureInstance.setResult(result)
        } catch (e: Exception) {
            // Any remaining exception returns a copy whose value and originalValue both equal the
            // feature's value.
            return featureInstance.setResult(featureInstance.value)
        }
    }
}
