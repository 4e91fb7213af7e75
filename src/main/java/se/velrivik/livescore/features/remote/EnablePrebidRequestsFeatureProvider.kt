/*
 * Supplies the enablePrebidRequests Boolean feature on every invoke. It copies the base feature
 * from RemoteFeaturesBaseImpl, using the Boolean found in SharedPreferences under the feature's
 * key as the new value when one is present. When the key is missing or reading throws, the base
 * value is kept, and originalValue holds that base value in every case.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

/**
 * Provides the Boolean enablePrebidRequests feature, with its value overridden by the one stored in preferences under its key
 */
internal class EnablePrebidRequestsFeatureProvider(
    private val remoteFeaturesPreferences: SharedPreferences,
    private val remoteFeaturesBase: RemoteFeaturesBaseImpl
) : () -> Feature<Boolean> {
    
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Feature<Boolean> {
        val remoteFeaturesPreferences = remoteFeaturesPreferences
        val conversion: (String) -> Boolean? = { string -> with(jsonIgnoreUnknownKeys) { decodeFromString(serializersModule.serializer(typeOf<Boolean>()), string) as Boolean? } }
        // run scopes key, value and copy to the base enablePrebidRequests feature, so the stored
        // entry is looked up under that feature's own key.
        return remoteFeaturesBase.enablePrebidRequests.run {
            // getBoolean throws ClassCastException when the key holds another type. The catch then
            // returns the base value, so a mistyped entry cannot break the call.
            val prefValue = try {
                val key = key
                var prefValue: Boolean = value
                // The compared class is Boolean::class, so the Boolean branch is the one that
                // matches.
                when(Boolean::class) {
                    // The contains check separates a missing key from a stored false. Without it,
                    // a missing key would switch a base value of true to the getter's false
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
                // The override when the key exists, otherwise the base value.
                prefValue
            } catch (exception: Exception) {
                // Preference reading failed
                value
            }
            // Example: base true and stored false give value false and originalValue true. With no
            // stored entry, both fields hold true.
            copy(value = prefValue, originalValue = value)
        }
    }
}
