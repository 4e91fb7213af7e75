/*
 * Turns API tournament entities, alone, in a list or wrapped in a TournamentResponse, into domain
 * Tournament objects. The public entry points split the optional image templates into tournament
 * and region parts and pass them, with the base URL, to one private builder. That builder also
 * maps region, sex, current season and analytics.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.entities.templates.RegionTemplate
import se.velrivik.livescore.multiball.api.model.entities.templates.TournamentTemplate
import se.velrivik.livescore.multiball.api.model.entities.templates.getFull
import se.velrivik.livescore.multiball.api.model.entities.templates.getTournamentBadge
import se.velrivik.livescore.multiball.api.model.response.TournamentResponse
import se.velrivik.livescore.multiball.api.model.entities.Tournament as EntityTournament

fun TournamentResponse.mapToDomain() = tournament.toDomain(urlTemplates.baseUrl, urlTemplates.templates)

fun EntityTournament.toDomain(baseUrl: String, templates: ImageTemplates?): Tournament {
    return toDomain(baseUrl, templates?.tournamentTemplate, templates?.regionTemplate)
}

private fun EntityTournament.toDomain(
    baseUrl: String,
    tournamentTemplate: TournamentTemplate?,
    regionTemplate: RegionTemplate?
): Tournament {
    // The badge never gets a tiny URL. The thumbnail comes from the base URL and id alone, so it
    // exists without templates, while the full badge needs a tournament template. localPriority
    // always starts at 0 here.
    return Tournament(
        id = tournamentId,
        name = name,
        badge = Image(
            tiny = null,
            thumbnail = getTournamentBadge(baseUrl, tournamentId),
            full = tournamentTemplate?.getFull(baseUrl, tournamentId)
        ),
        priority = priority,
        localPriority = 0L,
        region = region.toDomain(baseUrl, regionTemplate),
        sex = sex?.toDomain(),
        ageGroup = ageGroup,
        currentSeason = currentSeason?.toDomain(),
        analytics = analytics?.toDomain()
    )
}

/**
 * Null templates still map every tournament; the full badge URL is then null.
 */
fun List<EntityTournament>.toDomain(baseUrl: String, templates: ImageTemplates?): List<Tournament> {
    return toDomain(baseUrl, templates?.tournamentTemplate, templates?.regionTemplate)
}

private fun List<EntityTournament>.toDomain(
    baseUrl: String,
    tournamentTemplate: TournamentTemplate?,
    regionTemplate: RegionTemplate?
): List<Tournament> {
    return map { it.toDomain(baseUrl, tournamentTemplate, regionTemplate) }
}
