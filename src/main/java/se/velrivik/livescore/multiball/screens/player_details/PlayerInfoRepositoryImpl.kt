/*
 * Loads a player's details by subscribing to the player and stats requests from the data source
 * together and merging their latest values into PlayerDetails. A failed stats request becomes null
 * stats, while a failed player request fails the whole stream.
 */
package se.velrivik.livescore.multiball.screens.player_details

import arrow.core.Option

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerStats
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.screens.player_details.model.PlayerDetails

class PlayerInfoRepositoryImpl(private val multiball: MultiballDataSource) : PlayerInfoRepository {

    /**
     * Emits only after both sources have emitted, then again whenever either one emits.
     */
    override fun getPlayerDetails(playerId: Long): Observable<PlayerDetails> =
        Observables.combineLatest(
            fetchPlayer(playerId),
            fetchPlayerStats(playerId)
        ) { player, stats ->
            PlayerDetails(player = player, stats = stats.orNull())
        }

    private fun fetchPlayer(playerId: Long): Observable<Player> {
        return multiball.getPlayer(playerId)
            .map { playerInfoResponse ->
                val templates = playerInfoResponse.urlTemplates
                // The response's URL templates go to the mapper along with the player.
                playerInfoResponse.player.toDomain(templates.baseUrl, templates.imageTemplates)
            }
    }

    private fun fetchPlayerStats(playerId: Long): Observable<Option<PlayerStats>> {
        return multiball.getPlayerStats(playerId)
            .map { statsResponse -> Option.just(statsResponse.toDomain()) }
            .onErrorReturn { Option.empty() }
    }
}
