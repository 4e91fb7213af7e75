/*
 * Lists the actions a match info details view can emit: a plain selection, a prediction vote, or a
 * match ad state change.
 */
package se.velrivik.livescore.activities.match

import se.velrivik.livescore.domain.MatchPrediction
import se.velrivik.livescore.model.remote.Match

sealed class MatchInfoDetailsAction {
    object Selected : MatchInfoDetailsAction()
    data class PredictionVote(val prediction: MatchPrediction) : MatchInfoDetailsAction()
    data class MatchStateChange(val matchState: Match.MatchAdState) : MatchInfoDetailsAction()
}
