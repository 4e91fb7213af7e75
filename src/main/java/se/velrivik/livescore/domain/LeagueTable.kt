/*
 * Holds a tournament's standings rows with an optional name and a timestamp.
 */
package se.velrivik.livescore.domain

 data class LeagueTable(
    val tournament: Tournament,
    val name: String?,
    val timestamp: EpochTimeMillis,
    val rows: List<LeagueTableRow>
)
