/*
 * Resolves the shouldEnableAddApptrAds flag by looking for a Boolean stored in SharedPreferences
 * under the feature's key. It returns the remoteFeaturesBase entry with the stored value as its
 * value and the built-in default kept as originalValue. The reader is picked by matching
 * Boolean::class against a list of classes, so the Boolean branch is the one taken. An absent key
 * or a failed read leaves the default in both fields.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

internal class ShouldEnableAddApptrAdsFeature(
	private val remoteFeaturesPreferences: SharedPreferences,
	private val remoteFeaturesBase: RemoteFeaturesBaseImpl
) : () -> Feature<Boolean> {
	override fun invoke(): Feature<Boolean> {
		val preferences = remoteFeaturesPreferences
		val feature = remoteFeaturesBase.shouldEnableAddApptrAds
		val defValue = try {
			val key = feature.key
			val defaultValue = feature.value

			var res: Boolean = when (Boolean::class as KClass<*>) {
				// contains is checked first because getBoolean would otherwise return its false
				// fallback and hide the feature's own default. When the key is absent the result
				// is null, which becomes feature.value.
				Boolean::class -> preferences.takeIf { it.contains(key) }
					?.run {
						@Suppress("UNCHECKED_CAST")
						getBoolean(key, false) as Boolean
					}

				String::class -> preferences.getString(key, defaultValue as String) as Boolean

				Int::class -> preferences.takeIf { it.contains(key) }?.run {
					@Suppress("UNCHECKED_CAST")
					getInt(key, 0) as Boolean
				}

				Long::class -> preferences.takeIf { it.contains(key) }?.run {
					@Suppress("UNCHECKED_CAST")
					getLong(key, 0L) as Boolean
				}

				Float::class -> preferences.takeIf { it.contains(key) }?.run {
					@Suppress("UNCHECKED_CAST")
					getFloat(key, 0.0f) as Boolean
				}

				else -> {
					val kclass = Boolean::class
					if (kclass.java.isEnum) {
						preferences.getString(key, null)?.let { name ->
							kclass.java.enumConstants?.find { (it as? Enum<*>)?.name == name }
						}
					} else {
						preferences.getString(key, null)?.let { json ->
							try {
								jsonIgnoreUnknownKeys.decodeFromString<Boolean>(json)
							} catch (_: Exception) {
								null
							}
						}
					}
				}
			} ?: feature.value

			return feature.copy(
				value = res,
				originalValue = feature.value,
			)
		} catch (exception: Exception) {
			// This runs when a read throws. For example, getBoolean raises ClassCastException when
			// the key holds a String, and the default is then used as the value.
			feature.value
		}

		return feature.copy(
			value = defValue,
			originalValue = feature.value,
		)
	}
}
