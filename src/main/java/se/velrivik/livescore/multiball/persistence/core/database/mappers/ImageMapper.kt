/*
 * Converts images between the domain and database forms by copying tiny, thumbnail and full
 * unchanged.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.Image

private fun createEmptyImage(): Image = Image(null, null, null)

internal fun Image.toDb() = se.velrivik.livescore.multiball.persistence.core.database.entities.Image(tiny = tiny, thumbnail = thumbnail, full = full)

/**
 * A null stored image becomes a domain image with all three fields null, so callers never get null
 * back.
 */
internal fun se.velrivik.livescore.multiball.persistence.core.database.entities.Image?.toDomain(): Image {
    if (this == null) return createEmptyImage()
    return Image(tiny = this.tiny, thumbnail = this.thumbnail, full = this.full)
}
