/*
 * Serves league table data through storage: requests are pushed onto a relay, and one long-lived
 * subscription turns each request into a network call. A successful result is written under the
 * request's id, which observeLeagueTables reads, so the screen never gets tables straight from the
 * network call. subscribeForNetworkRequests must be running before emitRequest is called, because
 * the relay keeps nothing for late subscribers.
 */
package se.velrivik.livescore.screens.match_info.league_table

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import logging.Logger
import se.velrivik.livescore.domain.LeagueTable
import se.velrivik.livescore.multiball.api.data_source.TablesDataSource
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableRequestInfo
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class LeagueTableInteractorImpl(
    private val leagueTablesStorageMediator: SimpleStorageMediator<List<LeagueTable>>,
    private val tablesDataSource: TablesDataSource,
    private val dataSettings: DataSettings,
    private val schedulers: SchedulersFactory
) : LeagueTableInteractor {

    private val requestRelay: PublishRelay<LeagueTableRequestInfo> = PublishRelay.create()

    /**
     * Each scheduler wraps its own single-thread executor, so relay emissions, storage work and
     * refresh ticks each run in order on one dedicated thread.
     */
    private val emitScheduler: Scheduler = schedulers.from(Executors.newSingleThreadExecutor())
    private val storageScheduler: Scheduler = schedulers.from(Executors.newSingleThreadExecutor())
    private val refreshScheduler: Scheduler = schedulers.from(Executors.newSingleThreadExecutor())

    override fun emitRequest(leagueTableRequestInfo: LeagueTableRequestInfo) {
        // Routing through one thread keeps calls to accept serialized even when emitRequest is
        // called from several threads.
        emitScheduler.scheduleDirect { requestRelay.accept(leagueTableRequestInfo) }
    }

    override fun getIntervalRefresherStream(updateIntervalSeconds: Int): Observable<Long> {
        // The first tick comes at once, then one every updateIntervalSeconds; for 30, it emits 0
        // immediately, 1 after 30 s and 2 after 60 s.
        return Observable.interval(0, updateIntervalSeconds.toLong(), TimeUnit.SECONDS, refreshScheduler)
    }

    override fun observeLeagueTables(requestInfo: LeagueTableRequestInfo): Observable<List<LeagueTable>> {
        return leagueTablesStorageMediator
            .observe(requestInfo.id)
            .subscribeOn(storageScheduler)
            .observeOn(schedulers.commonPool())
            .map {
                // An absent entry becomes an empty list, so subscribers get a value instead of
                // nothing.
                when (it) {
                    is None -> listOf()
                    is Some -> it.t
                }
            }
    }

    override fun observeUpdatesInterval(): Observable<Int> {
        return dataSettings.observeUpdateInterval()
            .distinctUntilChanged()
            .subscribeOn(schedulers.io())
    }

    override fun subscribeForNetworkRequests(): Disposable {
        return requestRelay
            .switchMapCompletable { requestInfo ->
                when (requestInfo.tableOf) {
                    TableOf.MATCH -> tablesDataSource.getTablesForMatch(requestInfo.entityId)
                    TableOf.TOURNAMENT -> tablesDataSource.getTablesForTournament(requestInfo.entityId)
                    TableOf.TEAM -> tablesDataSource.getTablesForTeam(requestInfo.entityId)
                }.exhaustive
                    .subscribeOn(schedulers.io())
                    .flatMapCompletable {
                        when (it) {
                            is Either.Right -> leagueTablesStorageMediator.change(requestInfo.id, it.b.toOption()).subscribeOn(storageScheduler)
                            is Either.Left -> {
                                Logger.warn("Network error = ${it.a}")
                                Completable.complete()
                            }
                        }
                    }
            }
            .subscribe()
    }
}
