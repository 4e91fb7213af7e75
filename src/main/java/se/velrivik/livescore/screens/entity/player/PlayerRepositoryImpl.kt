package se.velrivik.livescore.screens.entity.player

import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory

class PlayerRepositoryImpl(private val multiballService: MultiballService, private val schedulers: SchedulersFactory) : PlayerRepository {
    /**
     * Work is subscribed on the io scheduler; there is no observeOn here, so callers pick the
     * thread that receives the mapped results.
     */
    override fun fetchPlayer(playerId: Long) =
        multiballService.getPlayer(playerId).subscribeOn(schedulers.io()).map {
            val templates = it.urlTemplates
            it.player.toDomain(templates.baseUrl, templates.templates)
        }

    override fun fetchPlayerAvailability(playerId: Long) =
        multiballService.getPlayerAvailability(playerId).subscribeOn(schedulers.io()).map {
            val templates = it.urlTemplates
            it.toDomain(templates.baseUrl, templates.templates)
        }

    /**
     * Map keys follow the order of each team's lowest-priority tournament, since groupBy keeps
     * first-seen order; sortedBy is stable, so equal priorities keep response order.
     */
    override fun fetchPlayerStatsByTeam(playerId: Long) =
        multiballService.getPlayerStats(playerId).subscribeOn(schedulers.io()).map { response ->
            val templates = response.urlTemplates!!
            // Stats are ordered by tournament, then grouped per team in that order
            response.stats
                .sortedBy { it.tournament.priority }
                .groupBy({ it.team.toDomain(templates.baseUrl, templates.templates) },
                         { it.toDomain(templates.baseUrl, templates.templates) })
        }
}
