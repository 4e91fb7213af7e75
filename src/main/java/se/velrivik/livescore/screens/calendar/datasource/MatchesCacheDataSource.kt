/*
 * Caches domain matches keyed by a date string: saving signals completion through a Completable,
 * and both read methods emit MatchesCacheResult values as Observables.
 */
package se.velrivik.livescore.screens.calendar.datasource

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.screens.calendar.repository.MatchesCacheResult

interface MatchesCacheDataSource {

    fun saveMatches(date: String, matches: List<Match>): Completable
    fun getMatches(date: String): Observable<MatchesCacheResult>
    fun observeMatches(date: String): Observable<MatchesCacheResult>
}
