/*
 * Loads a Feature from preferences with its built-in value as the fallback, and writes a list of
 * features back in one synchronous commit.
 */
package se.velrivik.livescore.features.extension

import android.content.SharedPreferences
import androidx.core.content.edit
import se.velrivik.livescore.features.core.Feature

inline fun <reified T : Any> SharedPreferences.getFeature(default: Feature<T>): Feature<T> {
	return try {
		val value = getValue<T>(default.key, default.value)
		// originalValue always keeps the built-in value beside the stored one.
		default.copy(value = value, originalValue = default.value)
	} catch (exception: Exception) {
		// Any read error, such as a stored value of another type, restores the built-in value.
		default.copy(value = default.value, originalValue = default.value)
	}
}

fun SharedPreferences.putAllFeatures(
	features: List<Feature<*>>,
	shouldClear: Boolean,
) = edit(commit = true) {
	if (shouldClear) clear()
	features.forEach { putValue(it.key, it.value) }
}
