/*
 * Declares the home screen's match cache: one stream that reports cached team and player matches
 * together, and a separate write for each map.
 */
package se.velrivik.livescore.screens.home.datasource

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.screens.home.model.MatchesCacheResult

interface MatchesCacheDataSource {

    fun observeHomeMatches(): Observable<MatchesCacheResult>

    fun saveTeamsMatches(matches: Map<Long, List<Match>>): Completable

    fun savePlayersMatches(matches: Map<Long, List<Match>>): Completable
}
