/*
 * Maps experiments to string preferences, key to variation name, and back; putAllExperiments can
 * clear existing entries first and commits synchronously.
 */
package se.velrivik.livescore.features.extension

import android.content.SharedPreferences
import androidx.core.content.edit
import se.velrivik.livescore.features.core.Experiment

fun SharedPreferences.getAllExperiments(): List<Experiment> = all
	.mapNotNull { (key: String, variation: Any?) ->
		val variationName = variation as? String ?: return@mapNotNull null
		Experiment(
			key = key,
			variationName = variationName,
		)
	}

fun SharedPreferences.putAllExperiments(
	experiments: List<Experiment>,
	shouldClear: Boolean,
) = edit(commit = true) {
	if (shouldClear) clear()
	experiments.forEach {
		putString(it.key, it.variationName)
	}
}
