/*
 * Declares match info data access: a match info stream, a followed tournaments stream, and
 * completables to follow or unfollow one tournament.
 */
package se.velrivik.livescore.activities.match.matchInfo

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.Tournament

interface MatchInfoRepository {
    fun getMatchInfo(): Observable<MatchInfo>
    fun getFollowedTournaments(): Observable<List<Tournament>>
    fun addFollowedTournament(tournament: Tournament): Completable
    fun removeFollowedTournament(tournamentId: Long): Completable
}
