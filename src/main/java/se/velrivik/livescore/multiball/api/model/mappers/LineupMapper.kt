/*
 * Turns an API lineup into a domain lineup. Pitch and bench players go through the same per-player
 * mapper, with the lineup's team and image templates. The captain is found by position in the
 * pitch list.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.multiball.api.model.entities.Lineup
import se.velrivik.livescore.multiball.api.model.entities.LineupPlayer
import se.velrivik.livescore.multiball.api.model.entities.Team
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.entities.templates.getFull
import se.velrivik.livescore.multiball.api.model.entities.templates.getThumbnail

internal fun Lineup.toDomain(baseUrl: String, templates: ImageTemplates?): se.velrivik.livescore.domain.Lineup {
    // homePlayers holds the pitch players and awayPlayers the bench players; every player in both
    // lists gets the lineup's team attached.
    val homePlayers = pitchPlayers.toDomain(baseUrl, templates, team)
    val awayPlayers = benchPlayers.toDomain(baseUrl, templates, team)
    val formationDomain = formation
    // captainIndex is a position in pitchPlayers, not a player id: an index of 3 yields the
    // playerId of the fourth pitch player, while a null index gives a null captainId.
    val captainPlayerId = captainIndex?.toInt()?.let { index ->
        pitchPlayers[index]?.playerId
    }
    return se.velrivik.livescore.domain.Lineup(
        pitch = homePlayers,
        bench = awayPlayers,
        formation = formationDomain,
        captainId = captainPlayerId,
    )
}

/**
 * A missing playerId or shirtNumber becomes 0, and the image URLs are then built for id 0. Fields
 * a lineup doesn't carry get fixed values: null height, weight, region and birth date, UNKNOWN foot
 * and MALE sex.
 */
internal fun LineupPlayer.toDomain(baseUrl: String, templates: ImageTemplates?, team: Team?): Player = Player(
    id = playerId ?: 0,
    firstName = firstName,
    lastName = lastName,
    nickName = nickname,
    shirtNumber = shirtNumber ?: 0,
    height = null,
    weight = null,
    position = position.toDomain(),
    preferredFoot = PreferredFoot.UNKNOWN,
    region = null,
    sex = Sex.MALE,
    birthDate = null,
    photo = Image(
        tiny = null,
        thumbnail = templates?.playerTemplate?.getThumbnail(baseUrl, playerId ?: 0),
        full = templates?.playerTemplate?.getFull(baseUrl, playerId ?: 0),
    ),
    teams = team?.let { listOf(it.toDomain(baseUrl, templates)) } ?: emptyList(),
    analytics = null,
)

/**
 * Maps in order, so each output position matches its input position; an empty list gives an empty
 * list.
 */
internal fun List<LineupPlayer>.toDomain(baseUrl: String, templates: ImageTemplates?, team: Team?): List<Player> = map { it.toDomain(baseUrl, templates, team) }
