/*
 * Resolves the enableAgeGatingPopup Boolean feature on each call. It reads the base feature from
 * RemoteFeaturesBaseImpl and, when SharedPreferences holds an entry under that feature's key, uses
 * the stored Boolean as the value. The returned copy keeps the base value as originalValue, and a
 * missing key or a read error leaves the value unchanged.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

/**
 * Provides the Boolean enableAgeGatingPopup feature, with its value overridden by the one stored in preferences under its key
 */
internal class EnableAgeGatingPopupFeatureProvider(
    private val remoteFeaturesPreferences: SharedPreferences,
    private val remoteFeaturesBase: RemoteFeaturesBaseImpl
) : () -> Feature<Boolean> {
    
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Feature<Boolean> {
        val remoteFeaturesPreferences = remoteFeaturesPreferences
        val conversion: (String) -> Boolean? = { string -> with(jsonIgnoreUnknownKeys) { decodeFromString(serializersModule.serializer(typeOf<Boolean>()), string) as Boolean? } }
        // run makes key, value and copy refer to the base enableAgeGatingPopup feature.
        return remoteFeaturesBase.enableAgeGatingPopup.run {
            // If the key holds an entry of another type, getBoolean throws ClassCastException and
            // this catch returns the base value instead.
            val prefValue = try {
                val key = key
                var prefValue: Boolean = value
                // The dispatch is on Boolean::class itself, so the Boolean branch on the next line
                // is the one that matches.
                when(Boolean::class) {
                    // Example: with base true and the key absent, the result is true, and a stored
                    // false gives false. Without contains, an absent key would read as the false
                    // default.
                    Boolean::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getBoolean(key, false) }
                    String::class -> prefValue = remoteFeaturesPreferences.getString(key, value as String) as Boolean
                    Int::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getInt(key, 0) as Boolean }
                    Long::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getLong(key, 0L) as Boolean }
                    Float::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getFloat(key, 0f) as Boolean }
                    else -> if(Boolean::class.java.isEnum) {
                        val name = remoteFeaturesPreferences.getString(key, null) ?: return@run this.copy(value = prefValue as Boolean, originalValue = value)
                        
                        Boolean::class.java.enumConstants?.firstOrNull { (it as? Enum<*>)?.name == name }?.let { prefValue = it as Boolean }
                    } else remoteFeaturesPreferences.getString(key, null)?.let {
                        try {
                            conversion.invoke(it)?.let { decoded -> prefValue = decoded }
                        } catch (exception: Exception){
                            // JSON deserialization failed
                        }
                    }
                }
                // Holds either the stored Boolean or the base value when the key was absent.
                prefValue
            } catch (exception: Exception) {
                // Preference reading failed
                value
            }
            // With base true and stored false, the copy has value false and originalValue true,
            // which lets callers see that the preference overrode the feature.
            copy(value = prefValue, originalValue = value)
        }
    }
}
