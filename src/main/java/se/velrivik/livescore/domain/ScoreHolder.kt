/*
 * Immutable non-null home and away counts forming one ScoreHolderContract pair.
 */
package se.velrivik.livescore.domain

data class ScoreHolder(
        override val home: Int,
        override val away: Int
) : ScoreHolderContract
