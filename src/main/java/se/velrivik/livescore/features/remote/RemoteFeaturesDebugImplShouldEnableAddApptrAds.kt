/*
 * Resolves the feature that decides whether AddApptr ads are enabled, preferring a Boolean
 * override from the debug SharedPreferences over the value in remoteFeaturesDevCycle. The stored
 * override is looked up by the feature's own key. Whatever happens, the result is a copy of the
 * remote feature whose originalValue is the remote value.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

internal class RemoteFeaturesDebugImplShouldEnableAddApptrAds(
    private val remoteFeaturesDebugPreferences: SharedPreferences,
    private val impl: RemoteFeaturesDebugImpl
): () -> Feature<Boolean> {
    override operator fun invoke(): Feature<Boolean> {
        val preferences = remoteFeaturesDebugPreferences
        val shouldEnableAddApptrAds = impl.remoteFeaturesDevCycle.shouldEnableAddApptrAds
        // Value overridden in the debug preferences, or the remote value when absent or unreadable
        val features = try {
            val key = shouldEnableAddApptrAds.key
            // Because kClass is fixed to Boolean, only the Boolean branch below can run for this
            // feature.
            val kClass: KClass<*> = Boolean::class
            when (kClass) {
                // contains is checked first because getBoolean returns its default false for a
                // missing key, and that cannot be told apart from a stored false. For example, a
                // remote true with no key stays true, while a stored false turns it to false.
                Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) else shouldEnableAddApptrAds.value
                String::class -> preferences.getString(key, shouldEnableAddApptrAds.value as String?) as Boolean
                Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) else shouldEnableAddApptrAds.value
                Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0) else shouldEnableAddApptrAds.value
                Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0F) else shouldEnableAddApptrAds.value

                else -> if (Boolean::class.javaObjectType.isEnum) {
                    preferences.getString(key, null)?.let { entryName ->
                        Boolean::class.javaObjectType.enumConstants?.find { (it as? Enum<*>)?.name == entryName }
                    } ?: shouldEnableAddApptrAds.value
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
                        ?: shouldEnableAddApptrAds.value
                }
            } as Boolean
        } catch (exception: Exception) {
            // If the key holds a non-Boolean value, getBoolean throws ClassCastException and the
            // remote value is kept.
            shouldEnableAddApptrAds.value
        }

        // When no override exists, value and originalValue are equal.
        return shouldEnableAddApptrAds.copy(value = features, originalValue = shouldEnableAddApptrAds.value)
    }
}
