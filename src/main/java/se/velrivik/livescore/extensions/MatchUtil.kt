package se.velrivik.livescore.extensions

import se.velrivik.livescore.legacy.api.model.entities.Score
import se.velrivik.livescore.legacy.api.model.entities.WinnerType
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.storage.MatchStorage

object MatchUtil {

    /** Gives the match the full-time score the user reported for it, when the match's store holds one. */
    @JvmStatic
    fun addUserScoresToMatch(match: Match, storage: MatchStorage) {
        storage.userReportedScore?.let { match.userReportedFullTimeScore = it }
    }

    @JvmStatic
    fun setWinnerIfNoneAvailable(match: Match) {
        // Never overwrites a winner that is already set. Only null or NOT_AVAILABLE is filled in.
        if (match.winner == null || match.winner == WinnerType.NOT_AVAILABLE) {
            // Penalties come first, so they override any aggregate. For example, aggregate 2-3
            // with penalties 5-4 gives HOME_TEAM.
            if (match.penaltiesScore != null) { //penalties
                val penaltiesScore: Score = match.penaltiesScore!!
                if (penaltiesScore.homeTeamGoals > penaltiesScore.awayTeamGoals) {
                    match.winner = WinnerType.HOME_TEAM
                } else if (penaltiesScore.homeTeamGoals < penaltiesScore.awayTeamGoals) {
                    match.winner = WinnerType.AWAY_TEAM
                } else {
                    match.winner = WinnerType.DRAW
                }
            } else if (match.aggregatedWinner != null && match.aggregatedWinner != WinnerType.NOT_AVAILABLE) { //normal aggregatedWinner available
                match.winner = match.aggregatedWinner
            } else if (match.aggregatedScore != null) { //if an aggregated score is present, calculate the winner from that
                val aggregatedScore: Score = match.aggregatedScore!!
                if (aggregatedScore.homeTeamGoals > aggregatedScore.awayTeamGoals) {
                    match.winner = WinnerType.HOME_TEAM
                } else if (aggregatedScore.homeTeamGoals < aggregatedScore.awayTeamGoals) {
                    match.winner = WinnerType.AWAY_TEAM
                } else { //if aggregated score are the same, we make this a DRAW
                    match.winner = WinnerType.DRAW
                }
            } else if (match.score != null) { //if no aggregated info is present, lets calculate the winner from the normal score
                val score: Score = match.score!!
                if (score.homeTeamGoals > score.awayTeamGoals) {
                    match.winner = WinnerType.HOME_TEAM
                } else if (score.homeTeamGoals < score.awayTeamGoals) {
                    match.winner = WinnerType.AWAY_TEAM
                } else {
                    match.winner = WinnerType.DRAW
                }
            } else { //if all else fails, set to not available
                match.winner = WinnerType.NOT_AVAILABLE
            }
        }
    }
}
