/*
 * Reads and writes the cached match list for a date through a storage mediator keyed by the date
 * string, with every operation subscribed on one single-threaded scheduler. Both read methods turn
 * an absent value into an empty-cache error result and any stream error into an unknown error
 * result, so storage failures reach callers as result items instead of stream errors.
 */
package se.velrivik.livescore.screens.calendar.datasource

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.calendar.repository.MatchesCacheResult
import timber.log.Timber
import java.util.concurrent.Executors

internal class MatchesCacheDataSourceImpl(
    private val matchesStorageMediator: SimpleStorageMediator<List<Match>>,
    schedulers: SchedulersFactory
) : MatchesCacheDataSource {

    // Single-threaded scheduler so cache reads and writes run one after another.
    private val cacheScheduler: Scheduler =
        schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Emits at most one result, because take(1) completes after the first stored value, so later
     * writes for the same date are not delivered here.
     */
    override fun getMatches(date: String): Observable<MatchesCacheResult> =
        matchesStorageMediator.observe(date)
            .subscribeOn(cacheScheduler)
            .take(1)
            .map {
                when(it) {
                    is None -> MatchesCacheResult.Error.EmptyCache(CalendarEmptyCacheException(matchesStorageMediator))
                    is Some -> MatchesCacheResult.Success(it.t)
                }
            }
            .onErrorReturn { MatchesCacheResult.Error.Unknown(StorageEntityError(it)) }
            .doOnNext { Timber.d("getMatches($date) - final result is ${it::class.java}") }

    /**
     * Unlike getMatches, keeps emitting a result for each value the mediator pushes for this date
     * until disposed; an error still ends the stream after its mapped item.
     */
    override fun observeMatches(date: String): Observable<MatchesCacheResult> =
        matchesStorageMediator.observe(date)
            .subscribeOn(cacheScheduler)
            .map {
                when(it) {
                    is None -> MatchesCacheResult.Error.EmptyCache(CalendarEmptyCacheException(matchesStorageMediator))
                    is Some -> MatchesCacheResult.Success(it.t)
                }
            }
            .onErrorReturn { MatchesCacheResult.Error.Unknown(StorageEntityError(it)) }
            .doOnNext { Timber.d("observeMatches($date) - final result is ${it::class.java}") }

    /**
     * The list is wrapped in an Option before storing, and errors are only logged, so they still
     * propagate to the subscriber.
     */
    override fun saveMatches(date: String, matches: List<Match>): Completable =
        matchesStorageMediator.change(date, matches.toOption())
            .subscribeOn(cacheScheduler)
            .doOnComplete {
                Timber.d("saveMatches($date) completed.")
            }
            .doOnError {
                Timber.d("saveMatches($date) error. Error = $it.")
            }
}
