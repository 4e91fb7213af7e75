/*
 * Declares a date-keyed match cache with a one-shot read, a continuous observation and a save that
 * stores matches together with a TV listings count.
 */
package se.velrivik.livescore.screens.match_list.datasource

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.screens.match_list.repository.MatchesCacheResult

interface MatchesCacheDataSource {

    fun getMatches(date: String): Observable<MatchesCacheResult>
    fun observeMatches(date: String): Observable<MatchesCacheResult>
    fun saveMatches(date: String, matches: List<Match>, tvListingsCount: Int): Completable

}
