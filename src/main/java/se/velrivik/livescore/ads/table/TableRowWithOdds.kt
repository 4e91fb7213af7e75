/*
 * A table row with odds, with null fields already replaced by defaults.
 */
package se.velrivik.livescore.ads.table

data class TableRowWithOdds(
    val teamId: Long,
    val outcomeId: Long,
    val odds: Double,
    val name: String,
)
