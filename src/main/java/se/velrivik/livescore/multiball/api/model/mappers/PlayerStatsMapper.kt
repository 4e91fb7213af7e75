package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.PlayerStats
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates

/**
 * All three parts are required. Only team and tournament take the base URL and templates for their
 * images.
 */
internal fun PlayerStats.toDomain(baseUrl: String, templates: ImageTemplates?) = se.velrivik.livescore.domain.PlayerStats(
    statistics = statistics.toDomain(),
    team = team.toDomain(baseUrl, templates),
    tournament = tournament.toDomain(baseUrl, templates),
)

internal fun List<PlayerStats>.toDomain(baseUrl: String, templates: ImageTemplates?) =
    map { it.toDomain(baseUrl, templates) }

/**
 * The player page shows one set of season counts: the response's first entry. A response with no
 * entries throws NoSuchElementException, which the page's repository turns into no stats.
 */
fun se.velrivik.livescore.multiball.api.model.response.PlayerStatsResponse.toDomain() =
    stats.first().toDomain(urlTemplates?.baseUrl.orEmpty(), urlTemplates?.imageTemplates)
