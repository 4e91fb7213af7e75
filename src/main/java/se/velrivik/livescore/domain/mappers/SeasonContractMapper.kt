/*
 * Reuses a Season as is; other contracts are rebuilt with their start and end dates mapped to
 * CalendarDate.
 */
package se.velrivik.livescore.domain.mappers

import se.velrivik.livescore.domain.Season
import se.velrivik.livescore.domain.SeasonContract

fun SeasonContract.toDomain() : Season {
    return if (this is Season) {
        this
    } else {
        Season(
            id,
            name,
            startsOn.toDomain(),
            endsOn.toDomain()
        )
    }
}
