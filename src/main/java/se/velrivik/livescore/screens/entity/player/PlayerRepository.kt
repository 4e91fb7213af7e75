/*
 * Declares the per-player data sources, each keyed by player id and returned as an RxJava
 * Observable.
 */
package se.velrivik.livescore.screens.entity.player

import io.reactivex.Observable

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerAvailability
import se.velrivik.livescore.domain.PlayerStats
import se.velrivik.livescore.domain.Team

interface PlayerRepository {
    fun fetchPlayer(playerId: Long): Observable<Player>
    fun fetchPlayerAvailability(playerId: Long): Observable<PlayerAvailability>
    /**
     * Stats come grouped by Team, with a list for each team.
     */
    fun fetchPlayerStatsByTeam(playerId: Long): Observable<Map<Team, List<PlayerStats>>>
}
