/*
 * Maps a legacy suspension to a domain suspension with a minimal embedded player. That player
 * carries only id, name and template-built avatar URLs, and every other player field is a fixed
 * default. The caller supplies the date format for the update time and the image templates, in
 * which "{id}" is replaced by the player id.
 */
package se.velrivik.livescore.legacy.api.model.mappers

import java.text.SimpleDateFormat
import se.velrivik.livescore.domain.Charge
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.legacy.api.model.entities.Suspension

/**
 * A null update time becomes an empty string rather than null, and a null matchesLeft becomes 0.
 */
internal fun Suspension.toDomain(
    lastUpdatedAtFormat: SimpleDateFormat,
    playerThumbnailImageTemplate: String,
    playerFullImageTemplate: String
) = se.velrivik.livescore.domain.Suspension(
    id = id,
    charge = when (charge) {
        Suspension.Charge.DISCIPLINARY_POINTS -> Charge.DISCIPLINARY_POINTS
        Suspension.Charge.DISCIPLINARY_REASONS -> Charge.DISCIPLINARY_REASONS
        Suspension.Charge.RED_CARD_2ND_YELLOW -> Charge.RED_CARD_2ND_YELLOW
        Suspension.Charge.RED_CARD_DIRECT -> Charge.RED_CARD_DIRECT
        // Any charge value not listed above reaches the else branch and also maps to UNKNOWN.
        Suspension.Charge.UNKNOWN -> Charge.UNKNOWN
        else -> Charge.UNKNOWN
    },
    lastUpdatedAt = lastUpdateAt?.let { lastUpdatedAtFormat.format(it) }.orEmpty(),
    matchesLeft = matchesLeft ?: 0,
    player = Player(
        id = playerId,
        heightCm = null,
        weightKg = null,
        displayName = playerName,
        dateOfBirth = null,
        placeOfBirth = null,
        position = Position.UNKNOWN,
        preferredFoot = PreferredFoot.UNKNOWN,
        nationality = null,
        sex = Sex.MIXED,
        adminDivision1 = null,
        avatar = Image(
            thumbnail = playerThumbnailImageTemplate.replace("{id}", playerId.toString()),
            full = playerFullImageTemplate.replace("{id}", playerId.toString())
        ),
        teams = listOf()
    )
)
