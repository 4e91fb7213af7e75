/*
 * Converts regions between the domain and database forms by copying id and name and passing both
 * images to the image mappers.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.multiball.persistence.core.database.entities.Region

internal fun se.velrivik.livescore.domain.Region.toDb() = Region(
    id = id,
    name = name,
    backgroundImage = backgroundImage.toDb(),
    flagImage = flagImage.toDb()
)

/**
 * A missing stored background or flag image becomes an all-null domain image, not null.
 */
internal fun Region.toDomain() = se.velrivik.livescore.domain.Region(
    id = id,
    name = name,
    backgroundImage = backgroundImage.toDomain(),
    flagImage = flagImage.toDomain()
)
