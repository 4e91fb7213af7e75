package se.velrivik.livescore.features.extension

import android.content.SharedPreferences
import androidx.core.content.edit
import se.velrivik.livescore.features.core.Feature

inline fun <reified T : Any> SharedPreferences.getFeature(default: Feature<out T>): Feature<T> {
	// Any read failure, such as a stored type differing from T, leaves the feature at its default.
	return try {
		val value = getValue<T>(default.key, default.value)
		// defaultValue always keeps the built-in value beside the stored one.
		default.copy(value = value, defaultValue = default.value)
	} catch (exception: Exception) {
		default.copy(value = default.value, defaultValue = default.value)
	}
}

fun SharedPreferences.putAllFeatures(
	features: List<Feature<*>>,
	shouldClear: Boolean,
) = edit(commit = true) {
	if (shouldClear) clear()
	features.forEach { putValue(it.key, it.value) }
}
