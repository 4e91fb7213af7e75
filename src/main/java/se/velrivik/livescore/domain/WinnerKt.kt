/*
 * Decides a winner from a nullable Score: current home and away totals first, then a penalty
 * shootout on level scores; a null score or current row gives UNDEFINED.
 */
@file:JvmName("WinnerKt")

package se.velrivik.livescore.domain

fun Score?.getMatchWinner(): Winner {
    val firstScoreRow = this?.current ?: return Winner.UNDEFINED
    val penalties = penaltyShootout
    return when {
        firstScoreRow.home > firstScoreRow.away -> Winner.HOME
        firstScoreRow.home < firstScoreRow.away -> Winner.AWAY
        else -> when {
            // E.g. 1–1 with shootout 4–3 gives HOME.
            penalties != null -> when {
                penalties.home > penalties.away -> Winner.HOME
                penalties.home < penalties.away -> Winner.AWAY
                else -> Winner.DRAW
            }
            else -> Winner.DRAW
        }
    }
}
