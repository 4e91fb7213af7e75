/*
 * Copies a domain region into the Region entity, converting its optional background and flag
 * images with the image mapper and keeping absent ones null.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.RegionContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.Region

internal fun RegionContract.toDb() =
    Region(
        id = id,
        name = name,
        backgroundImage = backgroundImage?.toDb(),
        flagImage = flagImage?.toDb()
    )
