/*
 * Copies the three image sizes of a domain image contract, tiny, thumbnail and full, into the
 * Image database entity.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.ImageContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.Image

internal fun ImageContract.toDb() =
    Image(
        tiny = tiny,
        thumbnail = thumbnail,
        full = full
    )
