/*
 * Looks up the player-of-the-match winner for a match. The repository's winner-id result is
 * switched into a lineup lookup, or into an immediate NoWinner or Error value. Because switchMap
 * is used, a new repository emission drops any lookup still running for the previous one.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import arrow.core.None
import arrow.core.Some
import io.reactivex.Observable
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.potm.FetchWinnerIdResult
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepository
import io.reactivex.Observable.just

internal class VotingClosedInteractorImpl(
    private val potmRepository: PlayerOfTheMatchRepository,
    private val lineupCacheDataSource: LineupCacheDataSource
) : VotingClosedInteractor {

    /**
     * Only a Success result reaches the lineup cache. NoWinner and Error are wrapped straight away
     * with just.
     */
    private fun getPlayerOfTheMatchResult(matchId: Long) = potmRepository
        .getPlayerOfTheMatchResult(matchId)
        .switchMap { winnerResult ->
            when (winnerResult) {
                is FetchWinnerIdResult.Success -> getPlayerFromLineup(matchId, winnerResult.id)
                is FetchWinnerIdResult.NoWinner -> just(PlayerOfTheMatchWinnerResult.NoWinner)
                is FetchWinnerIdResult.Error -> just(PlayerOfTheMatchWinnerResult.Error(winnerResult.error))
            }
        }

    /**
     * If the winner id is not among the players cached as having played, the result is an Error,
     * not a NoWinner.
     */
    private fun getPlayerFromLineup(matchId: Long, playerId: Long): Observable<PlayerOfTheMatchWinnerResult> {
        return lineupCacheDataSource.getPlayerThatPlayed(matchId, playerId)
            .map { playerOption ->
                when (playerOption) {
                    is None -> PlayerOfTheMatchWinnerResult.Error(RuntimeException("Player didn't play."))
                    is Some -> with(playerOption.t) {
                        PlayerOfTheMatchWinnerResult.Success(
                            id, displayName, photo
                        )
                    }
                }
            }
    }

    override fun getWinner(matchId: Long) = getPlayerOfTheMatchResult(matchId)
}
