/*
 * Immutable pair of non-null home and away red card counts implementing RedCardsContract.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.RedCardsContract

data class RedCards(
    override val home: Int,
    override val away: Int,
) : RedCardsContract
