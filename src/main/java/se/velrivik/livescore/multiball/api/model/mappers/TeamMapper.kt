/*
 * Builds domain Team objects from API team entities, whether they come from a single-team
 * response, a list response or a bare entity list. Each path takes the base URL and optional image
 * templates, splits the templates into team and region parts, and hands them to one private
 * builder. That builder also maps region, sex and analytics, and which image URLs it can fill
 * depends on the templates present.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.entities.templates.RegionTemplate
import se.velrivik.livescore.multiball.api.model.entities.templates.TeamTemplate
import se.velrivik.livescore.multiball.api.model.entities.templates.getBackgroundFull
import se.velrivik.livescore.multiball.api.model.entities.templates.getBadgeFull
import se.velrivik.livescore.multiball.api.model.entities.templates.getBadgeThumbnail
import se.velrivik.livescore.multiball.api.model.entities.templates.getTeamTinyBadge
import se.velrivik.livescore.multiball.api.model.response.TeamResponse
import se.velrivik.livescore.multiball.api.model.response.TeamsResponse
import se.velrivik.livescore.multiball.api.model.entities.Team as EntityTeam

fun TeamResponse.toDomain(): Team = team.toDomain(urlTemplates.baseUrl, urlTemplates.templates)

fun TeamsResponse.toDomain(): List<Team> =
    teams.map { it.toDomain(urlTemplates.baseUrl, urlTemplates.templates) }

/**
 * Null templates still yield a Team; only the template-based image URLs become null.
 */
fun EntityTeam.toDomain(
    baseUrl: String,
    templates: ImageTemplates?
): Team {
    return toDomain(baseUrl, templates?.teamTemplate, templates?.regionTemplate)
}

/**
 * The tiny badge is built from the base URL and id alone, so it is set even when teamTemplate is
 * null, while thumbnail, full badge and background need the template. A null national flag becomes
 * false and a missing main color an empty string.
 */
private fun EntityTeam.toDomain(
    baseUrl: String,
    teamTemplate: TeamTemplate?,
    regionTemplate: RegionTemplate?
) = Team(
    id = teamId.toLong(),
    name = name,
    sex = sex?.toDomain(),
    ageGroup = ageGroup,
    isNational = national ?: false,
    mainColor = mainColor.orEmpty(),
    region = region.toDomain(baseUrl, regionTemplate),
    badgeImage = Image(
        tiny = getTeamTinyBadge(baseUrl, teamId.toLong()),
        thumbnail = teamTemplate?.getBadgeThumbnail(baseUrl, teamId.toLong()),
        full = teamTemplate?.getBadgeFull(baseUrl, teamId.toLong())
    ),
    backgroundImage = Image(
        tiny = null,
        thumbnail = null,
        full = teamTemplate?.getBackgroundFull(baseUrl, teamId.toLong())
    ),
    analytics = analytics?.toDomain()
)

fun List<EntityTeam>.toDomain(baseUrl: String, templates: ImageTemplates?): List<Team> {
    return toDomain(baseUrl, templates?.teamTemplate, templates?.regionTemplate)
}

private fun List<EntityTeam>.toDomain(
    baseUrl: String,
    teamTemplate: TeamTemplate?,
    regionTemplate: RegionTemplate?
): List<Team> {
    // Every team in one list shares the same base URL and templates.
    return map { it.toDomain(baseUrl, teamTemplate, regionTemplate) }
}
