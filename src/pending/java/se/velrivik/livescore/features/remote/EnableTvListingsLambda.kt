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
        // If reading throws, for example because the key holds a non-boolean value, the remote
        // value is used instead.
        val key = feature.key
        val defaultValue = feature.value
        // This is always Boolean here, so the when always takes its Boolean branch.
        val kClass: KClass<*> = Boolean::class
        when (kClass) {
            // Without the contains check, a missing override would read as false. For example,
            // remote true with no override gives true, and an override of false gives false.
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
        // The resolved value goes second, and the remote value is still passed as the third
        // argument.
        feature.copy(feature.key, it, feature.value)
    }
}
