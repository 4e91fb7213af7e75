/*
 * Builds the Coupons feature on each call by taking the base feature from RemoteFeaturesBaseImpl
 * and replacing its value with one read from SharedPreferences under the feature's key. The
 * value's class decides how the entry is read. Primitive types are read directly, enum types are
 * matched by constant name, and any other type is decoded from a stored JSON string. A missing
 * entry or any failure keeps the base value. Nothing is cached, so each call sees the current
 * preferences.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.Coupons

/**
 * Provides the Coupons feature, with its value overridden by the one stored in preferences under its key
 */
internal class CouponsFeatureProvider(
    private val remoteFeaturesPreferences: SharedPreferences,
    private val remoteFeaturesBase: RemoteFeaturesBaseImpl
) : () -> Feature<Coupons> {
    
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Feature<Coupons> {
        val remoteFeaturesPreferences = remoteFeaturesPreferences
        // Looks up the serializer through the Json instance's serializers module, using the full
        // Coupons type. Decoding errors are thrown to whoever invokes this lambda.
        val conversion: (String) -> Coupons? = { string -> with(jsonIgnoreUnknownKeys) { decodeFromString(serializersModule.serializer(typeOf<Coupons>()), string) as Coupons? } }
        // Inside run, key, value and copy refer to the base coupons feature, so value is the
        // fallback used on every path below.
        return remoteFeaturesBase.coupons.run {
            // An exception anywhere in reading, such as an entry stored under this key with a
            // different type, drops the whole override and yields the base value.
            val prefValue = try {
                val key = key
                var prefValue: Coupons = value
                // Picks the branch by comparing the value's class with each listed class. A class
                // other than these five falls through to the enum or JSON path.
                when(Coupons::class) {
                    // The contains checks keep an absent key at the base value rather than the
                    // false or zero default these getters require.
                    Boolean::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getBoolean(key, false) as Coupons }
                    String::class -> prefValue = remoteFeaturesPreferences.getString(key, value as String) as Coupons
                    Int::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getInt(key, 0) as Coupons }
                    Long::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getLong(key, 0L) as Coupons }
                    Float::class -> if(remoteFeaturesPreferences.contains(key)) { prefValue = remoteFeaturesPreferences.getFloat(key, 0f) as Coupons }
                    else -> if(Coupons::class.java.isEnum) {
                        // When no name is stored, this returns early from run with the base value,
                        // which is the same result the final copy would give.
                        val name = remoteFeaturesPreferences.getString(key, null) ?: return@run this.copy(value = prefValue as Coupons, originalValue = value)
                        
                        // Matches constants by their exact name. A stored name that matches no
                        // constant leaves the base value in place.
                        Coupons::class.java.enumConstants?.firstOrNull { (it as? Enum<*>)?.name == name }?.let { prefValue = it as Coupons }
                    } else remoteFeaturesPreferences.getString(key, null)?.let {
                        try {
                            // If the decoder returns null or throws on malformed JSON, the base
                            // value stays in place.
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
            // originalValue always receives the base value, so a caller can compare it with value
            // to see whether preferences changed anything.
            copy(value = prefValue, originalValue = value)
        }
    }
}
