/*
 * Reads the stored PromotionsMarkets override from SharedPreferences and returns the
 * remoteFeaturesBase entry with that override as its value and the built-in default as
 * originalValue. PromotionsMarkets matches none of the primitive classes in the dispatch, so the
 * else branch reads a string. That string is matched to an enum constant name if the type is an
 * enum, or else decoded as JSON. A missing key, an unreadable value or any exception all end in
 * the default.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.PromotionsMarkets

internal class PromotionsMarketsFeature(private val remoteFeaturesPreferences: SharedPreferences, private
		val remoteFeaturesBase: RemoteFeaturesBaseImpl) : () -> Feature<PromotionsMarkets> {
	override fun invoke(): Feature<PromotionsMarkets> {
		val preferences = remoteFeaturesPreferences
		val feature = remoteFeaturesBase.promotionsMarkets
		val defValue = try {
			val key = feature.key
			val defaultValue = feature.value

			// A branch that yields null, such as one for a missing key, falls back to
			// feature.value through the elvis at the end.
			var res: PromotionsMarkets = when (PromotionsMarkets::class as KClass<*>) {
				Boolean::class -> preferences.takeIf { it.contains(key) }
						?.run {
							@Suppress("UNCHECKED_CAST")
							getBoolean(key, false) as PromotionsMarkets
						}
				String::class -> preferences.getString(key, defaultValue as String) as PromotionsMarkets
				Int::class -> preferences.takeIf { it.contains(key) }?.run {
					@Suppress("UNCHECKED_CAST")
					getInt(key, 0) as PromotionsMarkets
				}
				Long::class -> preferences.takeIf { it.contains(key) }?.run {
					@Suppress("UNCHECKED_CAST")
					getLong(key, 0L) as PromotionsMarkets
				}
				Float::class -> preferences.takeIf { it.contains(key) }?.run {
					@Suppress("UNCHECKED_CAST")
					getFloat(key, 0.0f) as PromotionsMarkets
				}
				else -> {
					val kclass = PromotionsMarkets::class
					if (kclass.java.isEnum) {
						// A stored name that matches no enum constant gives null, and so the
						// default.
						preferences.getString(key, null)?.let { name ->
							kclass.java.enumConstants?.find { (it as? Enum<*>)?.name == name }
						}
					} else {
						preferences.getString(key, null)?.let { json ->
							try {
								// Malformed JSON becomes null here rather than reaching the outer
								// catch, so it also ends in the default.
								jsonIgnoreUnknownKeys.decodeFromString<PromotionsMarkets>(json)
							} catch (_: Exception) {
								null
							}
						}
					}
				}
			} ?: feature.value

			// This is the normal exit. The copy at the end runs only when reading threw, and it
			// carries the default as its value.
			return feature.copy(
					value = res,
					originalValue = feature.value,
			)
		} catch (exception: Exception) {
			feature.value
		}

		return feature.copy(
				value = defValue,
				originalValue = feature.value,
		)
	}
}
