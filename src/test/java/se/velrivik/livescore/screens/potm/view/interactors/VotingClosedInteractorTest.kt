/*
 * Builds `VotingClosedInteractorImpl` over two objects that delegate to reflection proxies, each
 * overriding one method. Any other call throws, so an unexpected dependency call fails the test.
 * The repository emits one fixed winner-id result. The lineup source answers from a map keyed by
 * (match id, player id). Each test reads the first emission of `getWinner(matchId)`.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import arrow.core.Option
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.potm.FetchWinnerIdResult
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepository

/**
 * Closed voting: the winner id from the repository is looked up in the match's cached lineup.
 */
class VotingClosedInteractorTest {

    private val matchId = 100L
    /**
     * Id 7 is the key the winner is stored under in the lineup maps below.
     */
    private val winner = Player(7L, "Ada", "Berg", null, 9, null, null, Position.MIDFIELDER, PreferredFoot.RIGHT,
        null, null, null, null, emptyList(), null)

    /**
     * Each call builds a fresh interactor over the given winner-id result and lineup map.
     */
    private fun interactor(result: FetchWinnerIdResult, lineup: Map<Pair<Long, Long>, Player>) =
        VotingClosedInteractorImpl(
            object : PlayerOfTheMatchRepository by unused<PlayerOfTheMatchRepository>() {
                override fun getPlayerOfTheMatchResult(matchId: Long) = Observable.just(result)
            },
            object : LineupCacheDataSource by unused<LineupCacheDataSource>() {
                // `Option.fromNullable` turns a missing map entry into an empty Option, the case
                // the interactor must report as an error.
                override fun getPlayerThatPlayed(matchId: Long, playerId: Long): Observable<Option<Player>> =
                    Observable.just(Option.fromNullable(lineup[matchId to playerId]))
            })

    @Test
    fun winnerIsTheLineupPlayerOfThatMatch() {
        val lineup = mapOf((matchId to 7L) to winner)
        val result = interactor(FetchWinnerIdResult.Success(7L), lineup).getWinner(matchId).blockingFirst()
        // The expected success carries the lineup player's id and `displayName`, with null as the
        // third value.
        assertEquals(PlayerOfTheMatchWinnerResult.Success(7L, winner.displayName, null), result)
    }

    @Test
    fun winnerMissingFromTheLineupIsAnErrorAndNoWinnerStaysNoWinner() {
        // Id 8 has no entry under (100, 8) in a lineup that holds only (100, 7), so the lookup
        // comes back empty.
        val missing = interactor(FetchWinnerIdResult.Success(8L), mapOf((matchId to 7L) to winner))
            .getWinner(matchId).blockingFirst()
        assertTrue(missing is PlayerOfTheMatchWinnerResult.Error)
        // `NoWinner` must come through even with an empty lineup.
        assertEquals(PlayerOfTheMatchWinnerResult.NoWinner,
            interactor(FetchWinnerIdResult.NoWinner, emptyMap()).getWinner(matchId).blockingFirst())
    }

    /**
     * `unused` creates a proxy implementing `T` whose handler throws
     * `UnsupportedOperationException` with the method name. The delegation `by unused()` sends
     * every non-overridden member to it.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
}
