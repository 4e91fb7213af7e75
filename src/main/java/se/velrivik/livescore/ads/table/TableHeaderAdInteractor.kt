/*
 * Contract for fetching a table-header ad stream by tournament and optional age group.
 */
package se.velrivik.livescore.ads.table

import io.reactivex.Observable

interface TableHeaderAdInteractor {
    fun getAd(tournamentId: Long, ageGroup: Int?): Observable<TableHeaderAdResult>
}
