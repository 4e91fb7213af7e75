/*
 * Immutable home and away integer pair, used for each score phase in Score.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.ScoreHolderContract

data class ScoreHolder(
    override val home: Int,
    override val away: Int,
) : ScoreHolderContract
