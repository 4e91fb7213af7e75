/*
 * Implements Experiments by reading the list from the given SharedPreferences.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import se.velrivik.livescore.features.extension.getAllExperiments

class ExperimentsImpl(experimentsPreferences: SharedPreferences) : Experiments {

    private val preferences = experimentsPreferences
    /**
     * Lazy: the first getAll call reads the preferences, and later calls return that same list.
     */
    private val allExperiments by lazy { preferences.getAllExperiments() }

    override fun getAll() = allExperiments
}
