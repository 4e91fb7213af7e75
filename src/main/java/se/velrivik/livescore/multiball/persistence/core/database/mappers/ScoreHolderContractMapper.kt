/*
 * Copies the home and away values of a domain score holder into the ScoreHolder database entity.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.ScoreHolderContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.ScoreHolder

internal fun ScoreHolderContract.toDb() =
    ScoreHolder(
        home = home,
        away = away
    )
