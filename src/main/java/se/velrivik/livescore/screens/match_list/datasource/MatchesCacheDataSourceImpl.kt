/*
 * Reads and writes match lists through a storage mediator keyed by date string, and turns its
 * Option values into cache results. getMatches and observeMatches map values the same way: None
 * becomes an EmptyCache error, Some becomes Success with the matches and TV listings count, and a
 * stream error becomes an Unknown error value instead of reaching the subscriber as onError.
 * saveMatches wraps the data in Some and writes it under the date. Every call subscribes on a
 * scheduler that SchedulersFactory builds from one single-thread executor held in the companion
 * object and shared by every instance.
 */
package se.velrivik.livescore.screens.match_list.datasource

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption

import io.reactivex.Scheduler
import io.reactivex.Completable
import io.reactivex.Observable

import java.util.concurrent.Executors

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchListCacheTuple
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.repository.MatchesCacheResult

class MatchesCacheDataSourceImpl(
        private val matchesStorageMediator: SimpleStorageMediator<MatchListCacheTuple>,
        schedulers: SchedulersFactory
) : MatchesCacheDataSource {

    private val scheduler: Scheduler

    init {
        // All storage access runs on one dedicated thread, shared by every instance
        scheduler = schedulers.from(service)
    }

    /**
     * take(1) makes this a one-shot read: only the first Option the mediator emits is mapped, then
     * the stream completes. observeMatches, by contrast, forwards every emission.
     */
    override fun getMatches(date: String): Observable<MatchesCacheResult> {
        return matchesStorageMediator
            .observe(date)
            .subscribeOn(scheduler)
            .take(1)
            // Storage return option. So if we have no saved previously value for given entity, then None return
            .map { option ->
                when (option) {
                    is None -> MatchesCacheResult.Error.EmptyCache(MatchesEmptyCacheException(matchesStorageMediator))
                    is Some -> {
                        // option.t is the stored tuple; its two fields become the Success payload.
                        option.t.let { MatchesCacheResult.Success(it.matches, it.tvListingsCount)  }
                    }
                }
            }
            .onErrorReturn { error -> MatchesCacheResult.Error.Unknown(error = StorageEntityError(error)) }
            .doOnNext { it -> timber.log.Timber.d("getMatches($date) - final result is ${it::class.java}") }
    }

    override fun observeMatches(date: String): Observable<MatchesCacheResult> {
        return matchesStorageMediator
            .observe(date)
            .subscribeOn(scheduler)
            // Storage return option. So if we have no saved previously value for given entity, then None return
            .map { option ->
                when (option) {
                    is None -> MatchesCacheResult.Error.EmptyCache(MatchesEmptyCacheException(matchesStorageMediator))
                    is Some -> {
                        option.t.let { MatchesCacheResult.Success(it.matches, it.tvListingsCount)  }
                    }
                }
            }
            .onErrorReturn { error -> MatchesCacheResult.Error.Unknown(error = StorageEntityError(error)) }
            .doOnNext { it -> timber.log.Timber.d("observeMatches($date) - final result is ${it::class.java}") }
    }

    /**
     * The tuple is wrapped in Some, the same Option shape the read methods map, so a later read
     * for this date yields Success; doOnError only logs, and the error still reaches the
     * subscriber.
     */
    override fun saveMatches(date: String, matches: List<Match>, tvListingsCount: Int): Completable {
        return matchesStorageMediator
                .change(date, MatchListCacheTuple(matches, tvListingsCount).toOption())
                .subscribeOn(scheduler)
                .doOnComplete { timber.log.Timber.d("saveMatches($date) completed.") }
                .doOnError { error -> timber.log.Timber.d("saveMatches($date) error. Error = $error.") }
    }

    companion object {
        /**
         * One executor per class, so every instance passes the same thread to SchedulersFactory.
         */
        private val service = Executors.newSingleThreadExecutor()
    }
}
