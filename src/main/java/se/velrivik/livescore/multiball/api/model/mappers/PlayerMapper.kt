package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.multiball.api.model.entities.Player
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.entities.templates.getFull
import se.velrivik.livescore.multiball.api.model.entities.templates.getThumbnail

/**
 * Both photo URLs are built from playerId and the player template, and both are null when either
 * is missing. A missing team list becomes empty, while a missing region, sex or analytics stays
 * null.
 */
internal fun Player.toDomain(baseUrl: String, templates: ImageTemplates?) = se.velrivik.livescore.domain.Player(
    id = playerId.toLong(),
    firstName = firstName,
    lastName = lastName,
    nickName = nickname,
    height = height,
    weight = weight,
    position = position.toDomain(),
    preferredFoot = preferredFoot.toDomain(),
    region = region?.toDomain(baseUrl, templates?.regionTemplate),
    sex = sex?.toDomain(),
    birthDate = birthDate,
    photo = Image(
        null,
        thumbnail = templates?.playerTemplate?.getThumbnail(baseUrl, playerId.toLong()),
        full = templates?.playerTemplate?.getFull(baseUrl, playerId.toLong())
    ),
    teams = teams?.toDomain(baseUrl, templates) ?: emptyList(),
    analytics = analytics?.toDomain()
)

/**
 * Maps each player in order with the same baseUrl and templates.
 */
internal fun List<Player>.toDomain(baseUrl: String, templates: ImageTemplates?) =
    map { it.toDomain(baseUrl, templates) }
