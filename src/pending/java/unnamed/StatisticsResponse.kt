/*
 * A serializable wrapper that holds the statistics payload in a single field.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class StatisticsResponse(
    val statistics: StatisticsData
)
