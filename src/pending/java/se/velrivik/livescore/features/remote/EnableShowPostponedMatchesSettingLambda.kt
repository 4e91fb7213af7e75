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
internal fun EnableShowPostponedMatchesSettingLambda(
    remoteFeaturesDebugPreferences: SharedPreferences,
    impl: RemoteFeaturesDebugImpl
): () -> Feature<Boolean> = {
    val preferences = remoteFeaturesDebugPreferences
    val feature =  impl.remoteFeaturesDevCycle.enableShowPostponedMatchesSetting
    try {
        // Any exception while reading, such as a value of another type stored under this key,
        // falls back to the remote value.
        val key = feature.key
        val defaultValue = feature.value
        // This is fixed to Boolean, so only the Boolean branch below is ever taken for this
        // feature.
        val kClass: KClass<*> = Boolean::class
        when (kClass) {
            // The contains check keeps the remote value when no override is stored. Without it,
            // getBoolean's false default would replace a remote true.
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
        // Keeps the key, puts the resolved value second and passes the remote value as the third
        // argument.
        feature.copy(feature.key, it, feature.value)
    }
}
