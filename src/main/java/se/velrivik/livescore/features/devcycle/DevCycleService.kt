/*
 * Declares how callers load features and experiments, either together as a pair or separately, and
 * set the user details for the request body.
 */
package se.velrivik.livescore.features.devcycle

import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.features.core.Experiment
import se.velrivik.livescore.features.core.Feature

interface DevCycleService {
    suspend fun getFeaturesAndExperiments() : Pair<List<Feature<*>>,List<Experiment>>
    suspend fun getFeatures() : List<Feature<*>>
    suspend fun getExperiments() : List<Experiment>
    /**
     * isAnonymous is nullable, so callers may leave anonymity unspecified.
     */
    fun configureRequestBody(userId : String, createdTime: ZonedDateTime, isAnonymous: Boolean?)
}
