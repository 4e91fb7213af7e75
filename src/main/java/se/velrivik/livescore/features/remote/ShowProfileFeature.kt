/*
 * Resolves the showProfile flag from SharedPreferences. It returns the remoteFeaturesBase entry
 * whose value is the stored Boolean when one exists under the feature's key, with the built-in
 * default as originalValue. Because the dispatch subject is Boolean::class, the Boolean branch
 * does the reading. An absent key or a thrown exception yields the default as the value.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

internal class ShowProfileFeature(
	private val remoteFeaturesPreferences: SharedPreferences,
	private val remoteFeaturesBase: RemoteFeaturesBaseImpl
) : () -> Feature<Boolean> {
	override fun invoke(): Feature<Boolean> {
		val preferences = remoteFeaturesPreferences
		val feature = remoteFeaturesBase.showProfile
		val defValue = try {
			val key = feature.key
			val defaultValue = feature.value

			var res: Boolean = when (Boolean::class as KClass<*>) {
				// Without the contains check, a missing key would read as false even when the
				// default is true. With it, a missing key gives null and then feature.value.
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

			// On success this returns directly. The copy at the end is reached only through the
			// catch, where defValue equals the default.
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
