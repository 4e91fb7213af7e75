/*
 * Copies the home and away red card values from the domain contract into the RedCards database
 * entity.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.RedCardsContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.RedCards

internal fun RedCardsContract.toDb() =
    RedCards(
        home = home,
        away = away
    )
