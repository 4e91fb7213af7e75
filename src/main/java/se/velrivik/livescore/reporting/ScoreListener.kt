/*
 * Callback for a score report's outcome: success carries a Match, failure carries nothing.
 */
package se.velrivik.livescore.reporting

import se.velrivik.livescore.model.remote.old_entities.Match

interface ScoreListener {
    fun scoreReportSuccessful(match: Match)
    fun scoreReportFailed()
}
