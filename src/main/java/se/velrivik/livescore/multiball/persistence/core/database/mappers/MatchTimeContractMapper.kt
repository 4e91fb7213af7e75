/*
 * Copies a domain match time, made of its length, current time and added time, field for field
 * into the MatchTime database entity.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.MatchTimeContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchTime

internal fun MatchTimeContract.toDb() =
    MatchTime(
        length = length,
        current = current,
        added = added
    )
