/*
 * Maps an API season to the domain season, converting its id to Long.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.Season

internal fun Season.toDomain() = se.velrivik.livescore.domain.Season(
    id = seasonId.toLong(),
    name = name,
    startsOn = startsOn,
    endsOn = endsOn
)
