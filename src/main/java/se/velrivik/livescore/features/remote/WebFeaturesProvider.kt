/*
 * Collects every stored preference whose key starts with "web" and wraps each one as a generic
 * Feature of the key and its raw value.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import se.velrivik.livescore.features.core.Feature

internal class WebFeaturesProvider(private val remoteFeaturesPreferences: SharedPreferences) : () -> List<Feature<Any>> {
	override fun invoke(): List<Feature<Any>> {
		val preferences = remoteFeaturesPreferences
		val web = "web"
		return preferences.all.filterKeys { it.startsWith(web) }
				.mapNotNull { entry -> entry.value?.let { Feature(entry.key, it) } }
	}
}
