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

/**
 * Pitch and bench players all get this lineup's team and templates.
 */
fun ModernLineup.toDomain(baseUrl: String, imageTemplates: ImageTemplates): Lineup {
    return Lineup(
        pitch = pitch.toDomain(baseUrl, imageTemplates, team),
        bench = bench.toDomain(baseUrl, imageTemplates, team),
        formation = formation,
        captainPlayerId = captainIndex?.let { pitch[it]?.id }
    )
}

fun List<ModernLineupPlayer>.toDomain(
    baseUrl: String,
    imageTemplates: ImageTemplates?,
    team: Team?
): List<Player> = map { it.toDomain(baseUrl, imageTemplates, team) }

/**
 * The lineup has no age, height, foot, birth date or nationality. Those are fixed as null or
 * UNKNOWN, and sex is always MALE.
 */
fun ModernLineupPlayer.toDomain(
    baseUrl: String,
    imageTemplates: ImageTemplates?,
    team: Team?
): Player {
    // A missing id becomes 0 and is also the id put into both image URLs. A missing shirt number
    // becomes 0.
    val id = id ?: 0L
    val jerseyNumber = shirtNumber ?: 0

    return Player(
        id = id,
        name = name,
        firstname = firstName,
        lastname = lastName,
        jerseyNumber = jerseyNumber,
        age = null,
        height = null,
        position = position.toDomain(),
        preferredFoot = PreferredFoot.UNKNOWN,
        dateOfBirth = null,
        sex = Sex.MALE,
        nationality = null,
        image = Image(
            thumbnail = imageTemplates?.playerTemplate?.getThumbnail(baseUrl, id),
            full = imageTemplates?.playerTemplate?.getFull(baseUrl, id)
        ),
        teams = if (team != null) listOf(
            team.toDomain(
                baseUrl = baseUrl,
                teamTemplate = imageTemplates?.teamTemplate,
                regionTemplate = imageTemplates?.regionTemplate
            )
        ) else emptyList()
    )
}
