/*
 * Declares the league table operations: a refresh tick stream, the configured update interval,
 * queuing a table request, reading stored tables for a request, and starting the network loop that
 * fills storage.
 */
package se.velrivik.livescore.screens.match_info.league_table

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import se.velrivik.livescore.domain.LeagueTable
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableRequestInfo

interface LeagueTableInteractor {

    fun getIntervalRefresherStream(updateIntervalSeconds: Int): Observable<Long>

    fun observeUpdatesInterval(): Observable<Int>

    fun emitRequest(leagueTableRequestInfo: LeagueTableRequestInfo)

    fun observeLeagueTables(requestInfo: LeagueTableRequestInfo): Observable<List<LeagueTable>>

    fun subscribeForNetworkRequests(): Disposable
}
