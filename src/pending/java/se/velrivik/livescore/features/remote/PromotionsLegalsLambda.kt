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
        // Reading or casting failures of any Exception type are caught, and the remote value is
        // returned.
        val key = feature.key
        val defaultValue = feature.value
        // Because this is PromotionsLegals, control reaches the else branch. Whether the enum or
        // JSON path runs depends on whether PromotionsLegals is an enum.
        val kClass: KClass<*> = PromotionsLegals::class
        when (kClass) {
            Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) as PromotionsLegals else defaultValue
            String::class -> preferences.getString(key, defaultValue as String) as PromotionsLegals
            Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) as PromotionsLegals else defaultValue
            Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0L) as PromotionsLegals else defaultValue
            Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0f) as PromotionsLegals else defaultValue
            else -> {
                if (kClass.java.isEnum) {
                    val value = preferences.getString(key, null)
                    value?.let {
                        // A stored name must equal a constant's name exactly, case included.
                        // Otherwise the result is null.
                        PromotionsLegals::class.java.enumConstants?.firstOrNull { constant ->
                            (constant as? Enum<*>)?.name == it
                        }
                    }
                } else {
                    val value = preferences.getString(key, null)
                    value?.let {
                        try {
                            // The stored override is read as JSON for PromotionsLegals. A decode
                            // failure becomes null, and null from either path resolves to the
                            // remote value.
                            jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<PromotionsLegals>()), it) as PromotionsLegals?
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }
        } ?: feature.value
    } catch (e: Exception) { feature.value }.let {
        // The key is unchanged, the override or remote value goes second, and the remote value
        // goes third.
        feature.copy(feature.key, it, feature.value)
    }
}
