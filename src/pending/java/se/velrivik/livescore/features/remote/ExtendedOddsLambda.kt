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
        // Any Exception inside the try, including a failed cast, yields the remote value.
        val key = feature.key
        val defaultValue = feature.value
        // This is fixed to ExtendedOdds, so the Boolean, String and number branches never match.
        // The result comes from the enum or JSON branch, depending on whether ExtendedOdds is an
        // enum.
        val kClass: KClass<*> = ExtendedOdds::class
        when (kClass) {
            Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) as ExtendedOdds else defaultValue
            String::class -> preferences.getString(key, defaultValue as String) as ExtendedOdds
            Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) as ExtendedOdds else defaultValue
            Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0L) as ExtendedOdds else defaultValue
            Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0f) as ExtendedOdds else defaultValue
            else -> {
                if (kClass.java.isEnum) {
                    val value = preferences.getString(key, null)
                    value?.let {
                        // The stored string must match a constant name exactly. No match gives
                        // null, and the elvis below falls back to the remote value.
                        ExtendedOdds::class.java.enumConstants?.firstOrNull { constant ->
                            (constant as? Enum<*>)?.name == it
                        }
                    }
                } else {
                    val value = preferences.getString(key, null)
                    value?.let {
                        try {
                            // An unparseable stored string becomes null here, which also ends in
                            // the remote value.
                            jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<ExtendedOdds>()), it) as ExtendedOdds?
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }
        } ?: feature.value
    } catch (e: Exception) { feature.value }.let {
        // Same key, then the resolved value, then the remote value as the third argument.
        feature.copy(feature.key, it, feature.value)
    }
}
