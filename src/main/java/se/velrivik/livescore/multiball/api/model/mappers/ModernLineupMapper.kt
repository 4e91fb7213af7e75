/*
 * Maps a team's lineup from the API into the domain Lineup, converting pitch and bench players one
 * by one. Each player carries only what a lineup entry holds. The image base URL and templates
 * pass down unchanged so player photos and the team image can be built along the way.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Lineup
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.multiball.api.model.entities.ModernLineup
import se.velrivik.livescore.multiball.api.model.entities.ModernLineupPlayer
import se.velrivik.livescore.multiball.api.model.entities.Team
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.entities.templates.getFull
import se.velrivik.livescore.multiball.api.model.entities.templates.getThumbnail

fun ModernLineup.toDomain(baseUrl: String, imageTemplates: ImageTemplates): Lineup {
    return Lineup(
        pitch = pitchPlayers.toDomain(baseUrl, imageTemplates, team),
        bench = benchPlayers.toDomain(baseUrl, imageTemplates, team),
        formation = formation,
        captainId = captainIndex?.let { pitchPlayers[it]?.playerId }
    )
}

/**
 * Every player in the list receives the same team, because a lineup belongs to one side.
 */
fun List<ModernLineupPlayer>.toDomain(
    baseUrl: String,
    imageTemplates: ImageTemplates?,
    team: Team?
): List<Player> = map { it.toDomain(baseUrl, imageTemplates, team) }

fun ModernLineupPlayer.toDomain(
    baseUrl: String,
    imageTemplates: ImageTemplates?,
    team: Team?
): Player {
    // A missing id or shirt number becomes 0. The photo URLs below are built from this id, so an
    // id-less player gets URLs for id 0.
    val id = playerId ?: 0L
    val jerseyNumber = shirtNumber ?: 0

    // Fields a lineup entry lacks are filled with fixed values: null for body, birth and region
    // data, UNKNOWN foot and MALE sex.
    return Player(
        id = id,
        firstName = firstName,
        lastName = lastName,
        nickName = nickname,
        shirtNumber = jerseyNumber,
        height = null,
        weight = null,
        position = position.toDomain(),
        preferredFoot = PreferredFoot.UNKNOWN,
        birthDate = null,
        sex = Sex.MALE,
        region = null,
        photo = Image(
            tiny = null,
            thumbnail = imageTemplates?.playerTemplate?.getThumbnail(baseUrl, id),
            full = imageTemplates?.playerTemplate?.getFull(baseUrl, id)
        ),
        teams = if (team != null) listOf(
            team.toDomain(
                baseUrl = baseUrl,
                templates = imageTemplates
            )
        ) else emptyList(),
        analytics = null
    )
}
