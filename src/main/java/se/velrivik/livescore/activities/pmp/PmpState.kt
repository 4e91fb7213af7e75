/*
 * Holds the immutable data shown in a post-match preview: whether the match ended, goals, penalty
 * and aggregate scores, and the home team id.
 */
package se.velrivik.livescore.activities.pmp

import se.velrivik.livescore.domain.ScoreHolderContract
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed

data class PmpState(
        val matchHasEnded: Boolean = false,
        val goals: List<GoalLiveFeed> = emptyList(),
        val penaltiesScore: ScoreHolderContract? = null,
        val aggregateScore: ScoreHolderContract? = null,
        val homeTeamId: Long? = null
)
