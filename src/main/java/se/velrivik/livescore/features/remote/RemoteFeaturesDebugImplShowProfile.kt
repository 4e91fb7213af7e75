/*
 * Produces the show-profile feature, in which a Boolean stored in the debug SharedPreferences
 * under the feature's key overrides the remote value from remoteFeaturesDevCycle. It has the same
 * structure as the other debug feature readers: pick a reading by type, then fall back to the
 * remote value on absence or error.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

internal class RemoteFeaturesDebugImplShowProfile(
    private val remoteFeaturesDebugPreferences: SharedPreferences,
    private val impl: RemoteFeaturesDebugImpl
): () -> Feature<Boolean> {
    override operator fun invoke(): Feature<Boolean> {
        val preferences = remoteFeaturesDebugPreferences
        val showProfile = impl.remoteFeaturesDevCycle.showProfile
        // Value overridden in the debug preferences, or the remote value when absent or unreadable
        val features = try {
            val key = showProfile.key
            // With kClass set to Boolean, every branch except the Boolean one is unreachable here.
            val kClass: KClass<*> = Boolean::class
            when (kClass) {
                // The contains check lets a stored false win over a remote true. Without it,
                // getBoolean's default false would also replace a remote true when no key exists.
                Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) else showProfile.value
                String::class -> preferences.getString(key, showProfile.value as String?) as Boolean
                Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) else showProfile.value
                Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0) else showProfile.value
                Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0F) else showProfile.value

                else -> if (Boolean::class.javaObjectType.isEnum) {
                    preferences.getString(key, null)?.let { entryName ->
                        Boolean::class.javaObjectType.enumConstants?.find { (it as? Enum<*>)?.name == entryName }
                    } ?: showProfile.value
                } else {
                    preferences.getString(key, null)
                        ?.let {
                            try {
                                with(jsonIgnoreUnknownKeys) {
                                    decodeFromString(serializersModule.serializer<Boolean>(), it)
                                }
                            } catch (exception: Exception) {
                                null
                            }
                        }
                        ?: showProfile.value
                }
            } as Boolean
        } catch (exception: Exception) {
            // A value of another type stored under the key makes getBoolean throw, and this catch
            // turns that into the remote value.
            showProfile.value
        }

        // The copy keeps key and the other fields of the remote feature, changing only value and
        // originalValue.
        return showProfile.copy(value = features, originalValue = showProfile.value)
    }
}
