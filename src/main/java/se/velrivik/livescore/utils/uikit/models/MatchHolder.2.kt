package se.velrivik.livescore.utils.uikit.models

import se.velrivik.livescore.domain.EliminatedSide
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.ScoreContract
import se.velrivik.livescore.domain.Winner

val MatchContract.bigFlagUrl: String?
    get() = tournament.region.flagImage?.thumbnail

val MatchContract.winner: Winner
    get() = defineWinner(score, eliminatedSide)

/**
 * Returns UNDEFINED when there is no score or no current score. A level score goes to the
 * eliminated side's opponent, then to the penalty shootout.
 */
private fun defineWinner(score: ScoreContract?, eliminatedSide: EliminatedSide): Winner {
    val current = score?.current ?: return Winner.UNDEFINED
    val penaltyShootout = score.penaltyShootout
    return when {
        current.home > current.away -> Winner.HOME
        current.home < current.away -> Winner.AWAY
        /**
         * else block means that (home == away) which is "equal" state
         */
        else -> when (eliminatedSide) {
            EliminatedSide.AWAY_TEAM -> Winner.HOME
            EliminatedSide.HOME_TEAM -> Winner.AWAY
            // With no eliminated side, the shootout decides. A missing or level shootout gives
            // DRAW.
            EliminatedSide.NONE -> when {
                penaltyShootout == null -> Winner.DRAW
                penaltyShootout.home > penaltyShootout.away -> Winner.HOME
                penaltyShootout.home < penaltyShootout.away -> Winner.AWAY
                else -> Winner.DRAW
            }
        }
    }
}
