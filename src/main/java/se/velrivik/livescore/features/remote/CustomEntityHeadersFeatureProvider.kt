/*
 * Resolves the CustomEntityHeaders feature whenever it is invoked. It starts from the base feature
 * held by RemoteFeaturesBaseImpl and, when SharedPreferences has an entry under that feature's
 * key, converts the entry to a CustomEntityHeaders value. The conversion depends on the class:
 * primitive getters, enum constant lookup by name, or JSON decoding through the shared
 * jsonIgnoreUnknownKeys instance. The result is a copy whose originalValue is the base value and
 * whose value is the override, or the base value when the entry is absent or unreadable.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.CustomEntityHeaders

/**
 * Provides the CustomEntityHeaders feature, with its value overridden by the one stored in preferences under its key
 */
internal class CustomEntityHeadersFeatureProvider(
    private val remoteFeaturesPreferences: SharedPreferences,
    private val remoteFeaturesBase: RemoteFeaturesBaseImpl
) : () -> Feature<CustomEntityHeaders> {
    
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Feature<CustomEntityHeaders> {
        val remoteFeaturesPreferences = remoteFeaturesPreferences
        // Resolves the serializer at runtime from the full reified type and casts the decoded
        // result. A parse failure surfaces as an exception to the caller of this lambda.
        val conversion: (String) -> CustomEntityHeaders? = { string -> with(jsonIgnoreUnknownKeys) { decodeFromString(serializersModule.serializer(typeOf<CustomEntityHeaders>()), string) as CustomEntityHeaders? } }
        // run scopes key, value and copy to the base customEntityHeaders feature, so value serves
        // as both the default and the fallback.
        return remoteFeaturesBase.customEntityHeaders.run {
            // The outer catch covers errors from the preference getters or casts, for example a
            // key that holds a value of another type. In that case the base value is returned.
            val prefValue = try {
                val key = key
                var prefValue: CustomEntityHeaders = value
                // Branches on the feature's value class. Only a Boolean, String, Int, Long or
                // Float class takes a direct getter; every other class goes to else.
                when(CustomEntityHeaders::class) {
                    Boolean::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getBoolean(key, false) as CustomEntityHeaders }
                    // getString takes the base value as its default, so no contains check is
                    // needed here.
                    String::class -> prefValue = remoteFeaturesPreferences.getString(key, value as String) as CustomEntityHeaders
                    // Without the contains guard, an absent key would become 0 instead of keeping
                    // the base value.
                    Int::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getInt(key, 0) as CustomEntityHeaders }
                    Long::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getLong(key, 0L) as CustomEntityHeaders }
                    Float::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getFloat(key, 0f) as CustomEntityHeaders }
                    else -> if(CustomEntityHeaders::class.java.isEnum) {
                        // An absent entry leaves run early with an unchanged copy, so the enum
                        // lookup is skipped.
                        val name = remoteFeaturesPreferences.getString(key, null) ?: return@run this.copy(value = prefValue as CustomEntityHeaders, originalValue = value)
                        
                        // Example: if the stored name matches no constant, firstOrNull gives null
                        // and prefValue stays the base value.
                        CustomEntityHeaders::class.java.enumConstants?.firstOrNull { (it as? Enum<*>)?.name == name }?.let { prefValue = it as CustomEntityHeaders }
                    } else remoteFeaturesPreferences.getString(key, null)?.let {
                        try {
                            // Only a non-null decoded value replaces the base value. A decoding
                            // exception is swallowed, so malformed JSON keeps the base value.
                            conversion.invoke(it)?.let { decoded -> prefValue = decoded }
                        } catch (exception: Exception){
                            // JSON deserialization failed
                        }
                    }
                }
                prefValue
            } catch (exception: Exception) {
                // Preference reading failed
                value
            }
            // Every path puts the base value in originalValue, while value carries the preference
            // override when one was read.
            copy(value = prefValue, originalValue = value)
        }
    }
}
