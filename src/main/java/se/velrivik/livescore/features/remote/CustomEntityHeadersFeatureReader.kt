/*
 * Produces the CustomEntityHeaders feature, starting from the remote value in
 * impl.remoteFeaturesDevCycle and letting a value stored in preferences under the same key take
 * its place. The when picks its branch from the CustomEntityHeaders type rather than from the
 * stored data. Primitive types are read with the matching typed getter. Any other type is read as
 * a string and then resolved by enum constant name or decoded as JSON. Exceptions are swallowed,
 * so a bad or missing entry yields the remote value.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.CustomEntityHeaders

// Applies a debug override stored in preferences on top of the remote feature value.
internal class CustomEntityHeadersFeatureReader(private val preferences: SharedPreferences, private val impl: RemoteFeaturesDebugImpl) : () -> Feature<CustomEntityHeaders> {
    override operator fun invoke(): Feature<CustomEntityHeaders> {
        val customEntityHeaders = impl.remoteFeaturesDevCycle.customEntityHeaders
        // Reassigned only after a stored value is read without error.
        var value =  customEntityHeaders.value

        try {
            val key = customEntityHeaders.key
            val defValue = value

            // The branch is fixed by the class CustomEntityHeaders, not by the stored entry's
            // kind.
            when(CustomEntityHeaders::class) {
                Boolean::class -> {
                    if(preferences.contains(key))
                        value =  (preferences.getBoolean(key, false) as CustomEntityHeaders)
                }
                String::class -> {
                    // The remote value is passed as the default here, so an absent key leaves the
                    // result equal to the remote value.
                    value =  (preferences.getString(key, defValue as String) as CustomEntityHeaders)
                }

                Int::class ->{
                    if(preferences.contains(key))
                        value =  (preferences.getInt(key, 0) as CustomEntityHeaders)
                }

                Long::class -> {
                    if(preferences.contains(key))
                        value =  (preferences.getLong(key, 0L) as CustomEntityHeaders)

                }

                Float::class ->{
                    if(preferences.contains(key))
                        value =  (preferences.getFloat(key, 0F) as CustomEntityHeaders)
                }

                else -> {
                    // A missing string returns early with value still equal to the remote value.
                    val string = preferences.getString(key, null) ?: return@invoke customEntityHeaders.copy(value = value, originalValue = customEntityHeaders.value)
                    if (CustomEntityHeaders::class.java.isEnum) {
                        // The lookup compares constant names exactly, so a stored name with
                        // different casing finds nothing and the remote value is returned.
                        value =  (CustomEntityHeaders::class.java.enumConstants?.find { (it as? Enum<*>)?.name == string }) ?: return@invoke customEntityHeaders.copy(value = value, originalValue = customEntityHeaders.value)
                    } else {
                        try {
                            // On a decode exception, the inner catch leaves value untouched.
                            val deserialized: CustomEntityHeaders = jsonIgnoreUnknownKeys.decodeFromString(string)
                            value =  deserialized
                        } catch(ex: Exception) {
                        }
                    }
                }
            }
        }catch(e: Exception){}
        // The returned copy keeps the remote value in originalValue whether or not an override was
        // applied.
        return customEntityHeaders.copy(value = value, originalValue = customEntityHeaders.value)
    }
}
