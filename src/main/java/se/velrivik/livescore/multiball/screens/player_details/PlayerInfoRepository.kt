/*
 * Contract for streaming one player's details, looked up by player id.
 */
package se.velrivik.livescore.multiball.screens.player_details

import io.reactivex.Observable

import se.velrivik.livescore.multiball.screens.player_details.model.PlayerDetails

interface PlayerInfoRepository {
    fun getPlayerDetails(playerId: Long): Observable<PlayerDetails>
}
