/*
 * Maps live-feed VAR events and match periods to display values: drawable and string resource ids
 * per VarEventDetail, and the score for an item's period. Cases with no text return -1 instead of
 * a resource id, so callers must check for -1 before resolving a string.
 */
package se.velrivik.livescore.adapters

import se.velrivik.livescore.R
import se.velrivik.livescore.domain.ScoreContract
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed
import se.velrivik.livescore.legacy.api.model.entities.PeriodType
import se.velrivik.livescore.legacy.api.model.entities.Score
import se.velrivik.livescore.legacy.api.model.entities.VarCheckLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.VarDecisionLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.VarEventDetail

/**
 * Goal, penalty and red card share vector_yeas, their NO_ counterparts share vector_nay, and
 * UNKNOWN gets vector_default.
 */
internal fun VarDecisionLiveFeed.getIconResource() =
    when (detail) {
        VarEventDetail.GOAL -> R.drawable.vector_yeas
        VarEventDetail.PENALTY -> R.drawable.vector_yeas
        VarEventDetail.RED_CARD -> R.drawable.vector_yeas
        VarEventDetail.NO_PENALTY -> R.drawable.vector_nay
        VarEventDetail.NO_GOAL -> R.drawable.vector_nay
        VarEventDetail.NO_RED_CARD -> R.drawable.vector_nay
        VarEventDetail.UNKNOWN -> R.drawable.vector_default
}

/**
 * Half time reuses the first-half score, and both extra-time periods share extraTime; for example,
 * SECOND_EXTRA returns score.extraTime. Any other period, or a null part, gives null. A found part
 * is copied into a new Score with the same home and away values.
 */
internal fun getScoreString(score: ScoreContract, item: LiveFeed): Score? =
    when (item.period) {
        PeriodType.FIRST_HALF -> score.firstHalf
        PeriodType.HALF_TIME -> score.firstHalf
        PeriodType.SECOND_HALF -> score.secondHalf
        PeriodType.FIRST_EXTRA -> score.extraTime
        PeriodType.SECOND_EXTRA -> score.extraTime
        PeriodType.PENALTIES -> score.penaltyShootout
        else -> null
    }?.let { Score(it.home, it.away) }


/**
 * Only checks of a goal, penalty or red card have text; every NO_ detail and UNKNOWN yield -1.
 */
internal fun VarCheckLiveFeed.getStringResource() =
    when (detail) {
        VarEventDetail.GOAL -> R.string.var_goal
        VarEventDetail.PENALTY -> R.string.var_penalty
        VarEventDetail.RED_CARD -> R.string.var_red_card
        VarEventDetail.NO_PENALTY -> -1
        VarEventDetail.NO_GOAL -> -1
        VarEventDetail.NO_RED_CARD -> -1
        VarEventDetail.UNKNOWN -> -1
    }

/**
 * Unlike checks, every decision except UNKNOWN has its own string, the NO_ outcomes included;
 * UNKNOWN yields -1.
 */
internal fun VarDecisionLiveFeed.getStringResource() =
    when (detail) {
        VarEventDetail.GOAL -> R.string.var_goal_decision
        VarEventDetail.PENALTY -> R.string.var_penalty_decision
        VarEventDetail.RED_CARD -> R.string.var_red_card_decision
        VarEventDetail.NO_PENALTY -> R.string.var_no_penalty_decision
        VarEventDetail.NO_GOAL -> R.string.var_no_goal_decision
        VarEventDetail.NO_RED_CARD -> R.string.var_no_red_card_decision
        VarEventDetail.UNKNOWN -> -1
}
