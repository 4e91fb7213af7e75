/*
 * Converts a domain score into the Score entity. Each of its six optional parts (aggregate,
 * current, extra time, both halves and penalty shootout) goes through its own toDb mapper, and any
 * missing part stays null.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.ScoreContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.Score

internal fun ScoreContract.toDb() =
    Score(
        aggregate = aggregate?.toDb(),
        current = current?.toDb(),
        extraTime = extraTime?.toDb(),
        firstHalf = firstHalf?.toDb(),
        secondHalf = secondHalf?.toDb(),
        penaltyShootout = penaltyShootout?.toDb()
    )
