/*
 * Maps legacy player entities to domain players, filling every field the legacy entity lacks with
 * null, UNKNOWN, MIXED or placeholder values. The avatar URLs come from caller-supplied templates
 * in which every "{id}" is replaced by the player id. For example, a template ending in
 * "/{id}/image" with id 42 ends in "/42/image". The list overload applies the same templates to
 * each player in order.
 */
package se.velrivik.livescore.legacy.api.model.mappers

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.legacy.api.model.entities.Player

/**
 * A missing shirt number becomes jersey 0. Nationality keeps only the region id, with an empty
 * name and empty images.
 */
internal fun Player.toDomain(
    playerThumbnailImageTemplate: String,
    playerFullImageTemplate: String
) = se.velrivik.livescore.domain.Player(
    id = id,
    heightCm = null,
    weightKg = null,
    displayName = name,
    jerseyNumber = shirtNumber ?: 0,
    dateOfBirth = null,
    placeOfBirth = null,
    position = playerPosition.toDomain(),
    preferredFoot = PreferredFoot.UNKNOWN,
    nationality = nationalityId?.let { Region(id = it.toLong(), name = "", flag = Image(thumbnail = null, full = null), playerAvatar = Image(thumbnail = null, full = null)) },
    sex = Sex.MIXED,
    adminDivision1 = null,
    avatar = Image(
        thumbnail = playerThumbnailImageTemplate.replace("{id}", id.toString()),
        full = playerFullImageTemplate.replace("{id}", id.toString())
    ),
    teams = teamId?.let {
        // When teamId is present, the player gets exactly one stub team carrying only that id.
        // Without it, the teams list is empty.
        listOf(
            Team(
                id = it.toLong(),
                name = "",
                sex = Sex.MIXED,
                statsType = null,
                isNational = false,
                colors = emptyList(),
                region = Region(id = 0, name = "", flag = Image(thumbnail = null, full = null), playerAvatar = Image(thumbnail = null, full = null)),
                avatar = Image(thumbnail = null, full = null),
                banner = Image(thumbnail = null, full = null)
            )
        )
    } ?: emptyList()
)

/**
 * Returns a list of the same size and order as the input; an empty input gives an empty list.
 */
internal fun List<Player>.toDomain(
    playerThumbnailImageTemplate: String,
    playerFullImageTemplate: String
) = map {
    it.toDomain(
        playerThumbnailImageTemplate = playerThumbnailImageTemplate,
        playerFullImageTemplate = playerFullImageTemplate
    )
}
