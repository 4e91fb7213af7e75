package unnamed

import kotlinx.serialization.Serializable

/**
 * A ranking of a competitor.
 *
 * @property id The identifier of the competitor.
 * @property name Name of the competitor.
 * @property rank Rank of the competitor.
 * @property points Score of the competitor.
 */
@Serializable public data class Ranking(
    val id: Long,
    val name: String,
    val rank: Int,
    val points: Double,
)
