/*
 * Builds the Coupons feature from the remote value in impl.remoteFeaturesDevCycle, replacing it
 * with an entry stored in preferences under the feature's key when one can be read. The branch is
 * chosen by the Coupons type itself. For a type outside the listed primitives, the stored string
 * is either matched to an enum constant name or decoded as JSON. Every failure falls back to the
 * remote value, and the result always records that remote value as originalValue.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.Coupons

// Applies a debug override stored in preferences on top of the remote feature value.
internal class CouponsFeatureReader(private val preferences: SharedPreferences, private val impl: RemoteFeaturesDebugImpl) : () -> Feature<Coupons> {
    override operator fun invoke(): Feature<Coupons> {
        val coupons = impl.remoteFeaturesDevCycle.coupons
        // Holds the remote value until a stored entry is read successfully.
        var value =  coupons.value

        try {
            val key = coupons.key
            val defValue = value

            // The subject is the fixed class Coupons, so the branch taken depends only on that
            // type and never on what kind of entry is stored.
            when(Coupons::class) {
                Boolean::class -> {
                    // Checking contains first keeps the remote value when nothing is stored,
                    // rather than the getter's fallback of false.
                    if(preferences.contains(key))
                        value =  (preferences.getBoolean(key, false) as Coupons)
                }
                String::class -> {
                    value =  (preferences.getString(key, defValue as String) as Coupons)
                }

                Int::class ->{
                    if(preferences.contains(key))
                        value =  (preferences.getInt(key, 0) as Coupons)
                }

                Long::class -> {
                    if(preferences.contains(key))
                        value =  (preferences.getLong(key, 0L) as Coupons)

                }

                Float::class ->{
                    if(preferences.contains(key))
                        value =  (preferences.getFloat(key, 0F) as Coupons)
                }

                else -> {
                    // If no string is stored under the key, the remote value is returned
                    // unchanged.
                    val string = preferences.getString(key, null) ?: return@invoke coupons.copy(value = value, originalValue = coupons.value)
                    if (Coupons::class.java.isEnum) {
                        // A stored "X" overrides only when a constant named exactly X exists;
                        // otherwise the remote value is returned.
                        value =  (Coupons::class.java.enumConstants?.find { (it as? Enum<*>)?.name == string }) ?: return@invoke coupons.copy(value = value, originalValue = coupons.value)
                    } else {
                        try {
                            // A string that fails to decode is ignored, and the remote value stays
                            // in place.
                            val deserialized: Coupons = jsonIgnoreUnknownKeys.decodeFromString(string)
                            value =  deserialized
                        } catch(ex: Exception) {
                        }
                    }
                }
            }
        }catch(e: Exception){}
        // originalValue always takes the remote value, so the result carries both the effective
        // value and the remote one.
        return coupons.copy(value = value, originalValue = coupons.value)
    }
}
