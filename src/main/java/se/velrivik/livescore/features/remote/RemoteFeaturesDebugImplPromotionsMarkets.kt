/*
 * Builds the promotions-markets feature for debug builds, where a value stored in the debug
 * SharedPreferences under the feature's key can replace the one from remoteFeaturesDevCycle.
 * invoke chooses how to read the stored value from its type. If nothing is stored or reading
 * fails, it falls back to the remote value. The returned copy holds the effective value and keeps
 * the remote one as originalValue.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.PromotionsMarkets

internal class RemoteFeaturesDebugImplPromotionsMarkets(
    private val remoteFeaturesDebugPreferences: SharedPreferences,
    private val impl: RemoteFeaturesDebugImpl
): () -> Feature<PromotionsMarkets> {
    override operator fun invoke(): Feature<PromotionsMarkets> {
        val preferences = remoteFeaturesDebugPreferences
        val promotionsMarkets = impl.remoteFeaturesDevCycle.promotionsMarkets
        // Value overridden in the debug preferences, or the remote value when absent or unreadable
        val features = try {
            val key = promotionsMarkets.key
            // kClass is fixed to PromotionsMarkets, which is none of the listed primitive types,
            // so control always reaches the else branch.
            val kClass: KClass<*> = PromotionsMarkets::class
            when (kClass) {
                Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) else promotionsMarkets.value
                String::class -> preferences.getString(key, promotionsMarkets.value as String?) as PromotionsMarkets
                Int::class -> if (preferences.contains(key)) preferences.getInt(key, 0) else promotionsMarkets.value
                Long::class -> if (preferences.contains(key)) preferences.getLong(key, 0) else promotionsMarkets.value
                Float::class -> if (preferences.contains(key)) preferences.getFloat(key, 0F) else promotionsMarkets.value

                else -> if (PromotionsMarkets::class.java.isEnum) {
                    // For an enum type, the stored string is matched against constant names. A
                    // name that matches no constant yields null, so the remote value is used.
                    preferences.getString(key, null)?.let { entryName ->
                        PromotionsMarkets::class.java.enumConstants?.find { (it as? Enum<*>)?.name == entryName }
                    } ?: promotionsMarkets.value
                } else {
                    preferences.getString(key, null)
                        ?.let {
                            try {
                                with(jsonIgnoreUnknownKeys) {
                                    // For other types, the stored string is decoded as JSON.
                                    // Malformed text throws, is caught just below as null, and
                                    // falls back to the remote value.
                                    decodeFromString(serializersModule.serializer<PromotionsMarkets>(), it)
                                }
                            } catch (exception: Exception) {
                                null
                            }
                        }
                        ?: promotionsMarkets.value
                }
            } as PromotionsMarkets
        } catch (exception: Exception) {
            // Any other failure also yields the remote value. One example is a non-String value
            // stored under the key, which makes getString throw ClassCastException.
            promotionsMarkets.value
        }

        return promotionsMarkets.copy(value = features, originalValue = promotionsMarkets.value)
    }
}
