/*
 * Fetches a match's lineups, injuries and suspensions from MultiballService and maps each response
 * into the lineup screen's result types. Both public methods switch to the common-pool scheduler
 * before mapping, then turn any upstream or mapping error into an Error result. For lineups, the
 * helpers gather each team's players and build a map from each player's key to indicators taken
 * from that player's event digest.
 */
package se.velrivik.livescore.screens.lineup.datasources

import io.reactivex.p_2

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerIndicators
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.entities.Lineup
import se.velrivik.livescore.multiball.api.model.entities.LineupPlayer
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.LineupsResponse
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.InjuriesAndSuspensionsResult
import se.velrivik.livescore.screens.lineup.entities.LineupResult
import se.velrivik.livescore.screens.lineup.mappers.toPlayerIndicators

class NetworkDataSourceImpl(
    private val api: MultiballService,
    private val schedulers: SchedulersFactory,
) : NetworkDataSource {

    /**
     * Pairs each raw player with its domain form so both can be read later. A null lineup yields
     * an empty list, and each player is converted with that lineup's formation.
     */
    private fun extractPlayersFromLineup(lineup: Lineup?, urlTemplates: UrlTemplates): List<Pair<LineupPlayer, Player>> =
        listOf(
            lineup?.getLineupPlayers() ?: emptyList()
        ).flatten().map { player ->
            Pair(
                first = player,
                second = player.toDomain(
                    urlTemplates.baseUrl,
                    urlTemplates.imageTemplates,
                    lineup?.formation
                )
            )
        }

    private fun getInjuriesAndSuspensionsMultiball(matchId: Long): p_2<InjuriesAndSuspensionsResult> {
        // Team1 is treated as home and team2 as away. onErrorReturn emits one Error item instead
        // of an error signal, so subscribers receive failures as values.
        return api.getHeadToHeadForMatch(matchId).observeOn(schedulers.commonPool()).map { response ->
            val homeInjuries = response.injuries.team1Injuries.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.imageTemplates)
            val awayInjuries = response.injuries.team2Injuries.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.imageTemplates)
            val homeSuspension = response.suspensions.team1Suspensions.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.imageTemplates)
            val awaySuspensions = response.suspensions.team2Suspensions.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.imageTemplates)

            InjuriesAndSuspensionsResult.Success(homeInjuries, awayInjuries, homeSuspension, awaySuspensions)
        }.onErrorReturn {
            InjuriesAndSuspensionsResult.Error(it)
        }
    }

    /**
     * Substitutes come before starting players, and a null list for either counts as empty.
     */
    private fun Lineup.getLineupPlayers(): List<LineupPlayer> {
        return listOf(
            substitutes ?: emptyList(),
            players ?: emptyList()
        ).flatten()
    }

    /**
     * Home players are listed before away players. If two players share a key, associate keeps the
     * later one's indicators. A player without an event digest gets default PlayerIndicators().
     */
    private fun getPlayerIndicators(response: LineupsResponse): Map<String, PlayerIndicators> {
        return listOf(
            extractPlayersFromLineup(response.lineups.homeLineup, response.urlTemplates),
            extractPlayersFromLineup(response.lineups.awayLineup, response.urlTemplates),
        ).flatten()
            .associate { (lineupPlayer, player) ->
                player.toKey() to (lineupPlayer.eventDigest?.toPlayerIndicators() ?: PlayerIndicators())
            }
    }

    override fun getInjuriesAndSuspensions(matchId: Long): p_2<InjuriesAndSuspensionsResult> {
        return getInjuriesAndSuspensionsMultiball(matchId)
    }

    override fun getLineups(matchId: Long): p_2<LineupResult> {
        // A missing home or away lineup stays null in Success rather than failing the load.
        return api.getLineups(matchId).observeOn(schedulers.commonPool()).map { response ->
            LineupResult.Success(
                homeLineup = response.lineups.homeLineup?.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.imageTemplates),
                awayLineup = response.lineups.awayLineup?.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.imageTemplates),
                playerIndicators = getPlayerIndicators(response)
            )
        }.onErrorReturn {
            LineupResult.Error(it)
        }
    }
}
