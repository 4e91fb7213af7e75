/*
 * Produces the enableConsentPopup Boolean feature each time it is invoked. It starts from the base
 * feature in RemoteFeaturesBaseImpl and overrides its value with a Boolean stored in
 * SharedPreferences under the same key. Absent entries and read errors keep the base value, and
 * the result always carries that base value as originalValue.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

/**
 * Provides the Boolean enableConsentPopup feature, with its value overridden by the one stored in preferences under its key
 */
internal class EnableConsentPopupFeatureProvider(
    private val remoteFeaturesPreferences: SharedPreferences,
    private val remoteFeaturesBase: RemoteFeaturesBaseImpl
) : () -> Feature<Boolean> {
    
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Feature<Boolean> {
        val remoteFeaturesPreferences = remoteFeaturesPreferences
        val conversion: (String) -> Boolean? = { string -> with(jsonIgnoreUnknownKeys) { decodeFromString(serializersModule.serializer(typeOf<Boolean>()), string) as Boolean? } }
        // Inside run, value is the base enableConsentPopup value and serves as the fallback for
        // every path.
        return remoteFeaturesBase.enableConsentPopup.run {
            // A stored entry that is not a Boolean makes getBoolean throw ClassCastException. The
            // catch turns this into the base value rather than failing the call.
            val prefValue = try {
                val key = key
                var prefValue: Boolean = value
                // Because the class compared is Boolean::class, the match is the Boolean branch
                // directly below.
                when(Boolean::class) {
                    // Reading only when contains is true keeps an absent key at the base value.
                    // Example: base false, stored true gives true, and no entry gives false from
                    // the base value, not from the getter default.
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
                // Either the stored preference or the base value, depending on whether the key
                // existed.
                prefValue
            } catch (exception: Exception) {
                // Preference reading failed
                value
            }
            // Example: base false and stored true produce value true with originalValue false, so
            // the two fields differ only when a preference overrides the base.
            copy(value = prefValue, originalValue = value)
        }
    }
}
