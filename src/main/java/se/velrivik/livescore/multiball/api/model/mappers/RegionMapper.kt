/*
 * Turns an API region into a domain region whose image URLs are built from the region id.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.multiball.api.model.entities.Region
import se.velrivik.livescore.multiball.api.model.entities.templates.RegionTemplate
import se.velrivik.livescore.multiball.api.model.entities.templates.getBackgroundFull
import se.velrivik.livescore.multiball.api.model.entities.templates.getFlagThumbnail

/**
 * Each image carries only one size: the background has just a full URL and the flag just a
 * thumbnail. Both URLs are null when no region template is given.
 */
internal fun Region.toDomain(baseUrl: String, template: RegionTemplate?) = se.velrivik.livescore.domain.Region(
    id = id.toLong(),
    name = name,
    backgroundImage = Image(
        null,
        thumbnail = null,
        full = template?.getBackgroundFull(baseUrl, id.toLong())
    ),
    flagImage = Image(
        null,
        thumbnail = template?.getFlagThumbnail(baseUrl, id.toLong()),
        full = null
    )
)
