/*
 * Copies a domain season's id, name, start and end directly into the Season database entity.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.SeasonContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.Season

internal fun SeasonContract.toDb() =
    Season(
        id = id,
        name = name,
        startsOn = startsOn,
        endsOn = endsOn
    )
