/*
 * Declares one call that returns every Experiment available to callers.
 */
package se.velrivik.livescore.features.remote

import se.velrivik.livescore.features.core.Experiment

interface Experiments {
    fun getAll(): List<Experiment>
}
