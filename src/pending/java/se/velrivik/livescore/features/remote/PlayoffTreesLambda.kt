package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.PlayoffTrees

/**
 * Reads the debug override of the feature from preferences, falling back to the remote value.
 */
internal fun PlayoffTreesLambda(
    remoteFeaturesDebugPreferences: SharedPreferences,
    impl: RemoteFeaturesDebugImpl
): () -> Feature<PlayoffTrees> = {
    val preferences = remoteFeaturesDebugPreferences
    val feature =  impl.remoteFeaturesDevCycle.playoffTrees
    try {
        // Exceptions thrown anywhere in this lookup are caught below and replaced by the remote
        // value.
        val key = feature.key
        val defaultValue = feature.value
        // This is set to PlayoffTrees, so none of the Boolean, String or number cases match and
        // only the else branch runs.
        val kClass: KClass<*> = PlayoffTrees::class
        when (kClass) {
            Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) as PlayoffTrees else defaultValue
            String::class -> preferences.getString(key, defaultValue as String) as PlayoffTrees
            Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) as PlayoffTrees else defaultValue
            Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0L) as PlayoffTrees else defaultValue
            Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0f) as PlayoffTrees else defaultValue
            else -> {
                if (kClass.java.isEnum) {
                    // A missing key returns null here, which skips the name lookup and leads to
                    // the remote value.
                    val value = preferences.getString(key, null)
                    value?.let {
                        PlayoffTrees::class.java.enumConstants?.firstOrNull { constant ->
                            (constant as? Enum<*>)?.name == it
                        }
                    }
                } else {
                    // No stored string means no override, so decoding is skipped and the remote
                    // value is kept.
                    val value = preferences.getString(key, null)
                    value?.let {
                        try {
                            // Invalid JSON is swallowed here and returns null instead of
                            // propagating.
                            jsonIgnoreUnknownKeys.decodeFromString(jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<PlayoffTrees>()), it) as PlayoffTrees?
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }
        } ?: feature.value
    } catch (e: Exception) { feature.value }.let {
        // Rebuilds the feature with the resolved value, passing the remote value as the third
        // argument.
        feature.copy(feature.key, it, feature.value)
    }
}
