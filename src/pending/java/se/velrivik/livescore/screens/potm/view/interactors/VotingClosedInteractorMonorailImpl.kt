/*
 * Turns the backend's player-of-the-match result for a match into a display state for closed
 * voting. The repository result is switch-mapped: a winner id is looked up in the cached lineup
 * and becomes closed content, while no winner or an error becomes a hidden or error state at once.
 * The nested mappers carry the match and tournament ids through to the final state.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import se.velrivik.livescore.utils.rx.Observable
import io.reactivex.functions.Function

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.potm.FetchWinnerIdResult
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchState
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepository
import se.velrivik.livescore.utils.rx.just

class VotingClosedInteractorMonorailImpl(
    private val potmRepository: PlayerOfTheMatchRepository,
    private val lineupCacheDataSource: LineupCacheDataSource
) : VotingClosedInteractor {

    override fun fetchWinnerFromBackend(
        matchId: Long,
        uniqueTournamentId: Long
    ): Observable<PlayerOfTheMatchState> =
        potmRepository.getPlayerOfTheMatchResult(matchId).switchMap(WinnerSwitchMapper(matchId, uniqueTournamentId))

    private inner class WinnerSwitchMapper(val matchId: Long, val uniqueTournamentId: Long) : Function<FetchWinnerIdResult, Observable<out PlayerOfTheMatchState>> {

        override fun apply(winnerResult: FetchWinnerIdResult): Observable<out PlayerOfTheMatchState> =
            when (winnerResult) {
                is FetchWinnerIdResult.Success -> {
                    lineupCacheDataSource
                        .getPlayerFromLineup(matchId, winnerResult.id).map(PlayerStateMapper(winnerResult))
                }
                is FetchWinnerIdResult.NoWinner -> just(PlayerOfTheMatchState.Hidden)
                is FetchWinnerIdResult.Error -> just(PlayerOfTheMatchState.Error(winnerResult.error))
            }

        // This mapper is created only in the Success branch, so the cast to Success below holds.
        private inner class PlayerStateMapper(val winner: FetchWinnerIdResult) : Function<Option<Player>, PlayerOfTheMatchState> {

            /**
             * A winner missing from the cached lineup hides the section instead of showing closed
             * content.
             */
            override fun apply(player: Option<Player>): PlayerOfTheMatchState =
                when (player) {
                    is None -> PlayerOfTheMatchState.Hidden
                    is Some -> PlayerOfTheMatchState.Content.Closed(
                        (winner as FetchWinnerIdResult.Success).id,
                        player.t.displayName,
                        player.t.photo,
                        matchId,
                        uniqueTournamentId
                    )
                }
        }
    }
}
