/*
 * Reads and writes the home screen's match cache through one storage mediator that holds two keys,
 * one for team matches and one for player matches. Every read and write subscribes on a scheduler
 * built from an executor in the companion object, which all instances share. observeHomeMatches
 * combines the two key streams and maps each pair of options to a success or an empty-cache error.
 * Storage errors come out as an Unknown result, not as a stream error.
 */
package se.velrivik.livescore.screens.home.datasource

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.Executors
import logging.Logger
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.home.model.MatchesCacheResult

class MatchesCacheDataSourceImpl(
    private val homeMatchesStorageMediator: SimpleStorageMediator<Map<Long, List<Match>>>,
    schedulers: SchedulersFactory
) : MatchesCacheDataSource {

    /**
     * Built from the companion's two-thread executor, so every instance of this class runs its
     * storage work on the same pool.
     */
    private val cacheScheduler = schedulers.from(cacheExecutor)

    override fun observeHomeMatches(): Observable<MatchesCacheResult> {

        val teamsMatches = homeMatchesStorageMediator.observe(KEY_HOME_TEAM_MATCHES).subscribeOn(cacheScheduler)
        val playersMatches = homeMatchesStorageMediator.observe(KEY_HOME_PLAYER_MATCHES).subscribeOn(cacheScheduler)

        // combineLatest emits nothing until each key has emitted once, then emits again on any
        // later change. Only both keys absent gives EmptyCache. A single absent key becomes an
        // empty map: saved players with no saved teams yields Success with teamsMatches empty. Any
        // error is wrapped in StorageEntityError as Error.Unknown, and onErrorReturn completes the
        // stream after that item.
        return Observables.combineLatest(
            teamsMatches,
            playersMatches
        )
            .map { (teamsMatches, playersMatches) ->
                when (teamsMatches) {
                    is None -> when (playersMatches) {
                        is None ->
                            MatchesCacheResult.Error.EmptyCache(MatchesEmptyCacheException(homeMatchesStorageMediator))
                        is Some<Map<Long, List<Match>>> ->
                            MatchesCacheResult.Success(
                                playersMatches = playersMatches.t,
                                teamsMatches = emptyMap()
                            )
                    }
                    is Some<Map<Long, List<Match>>> -> when (playersMatches) {
                        is None ->
                            MatchesCacheResult.Success(
                                teamsMatches = teamsMatches.t,
                                playersMatches = emptyMap()
                            )
                        is Some<Map<Long, List<Match>>> ->
                            MatchesCacheResult.Success(
                                teamsMatches = teamsMatches.t,
                                playersMatches = playersMatches.t
                            )
                    }
                }
            }.onErrorReturn { throwable ->
                MatchesCacheResult.Error.Unknown(
                    StorageEntityError(throwable)
                )
            }
            .doOnNext { Logger.d("observeMatches() - final result is ${it.javaClass}") }
    }

    override fun saveTeamsMatches(matches: Map<Long, List<Match>>): Completable {
        // toOption gives Some for any non-null map, even an empty one, so change always receives a
        // present value for this key.
        return homeMatchesStorageMediator.change(KEY_HOME_TEAM_MATCHES, matches.toOption())
            .subscribeOn(cacheScheduler)
            .doOnComplete { Logger.d("saveMatches($KEY_HOME_TEAM_MATCHES) completed.") }
            .doOnError { error -> Logger.d("saveMatches($KEY_HOME_TEAM_MATCHES) error. Error = $error.") }
    }

    override fun savePlayersMatches(matches: Map<Long, List<Match>>): Completable {
        // Mirrors saveTeamsMatches for the player key. The two writes are independent
        // Completables, and neither waits for the other.
        return homeMatchesStorageMediator.change(KEY_HOME_PLAYER_MATCHES, matches.toOption())
            .subscribeOn(cacheScheduler)
            .doOnComplete { Logger.d("saveMatches($KEY_HOME_PLAYER_MATCHES) completed.") }
            .doOnError { error -> Logger.d("saveMatches($KEY_HOME_PLAYER_MATCHES) error. Error = $error.") }
    }

    companion object {
        /**
         * observeHomeMatches reads the same keys that the save methods write, so renaming one use
         * alone separates reads from writes.
         */
        private const val KEY_HOME_TEAM_MATCHES = "home_teams_cache"
        private const val KEY_HOME_PLAYER_MATCHES = "home_players_cache"

        private val cacheExecutor = Executors.newFixedThreadPool(2)
    }
}
