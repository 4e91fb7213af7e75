/*
 * Keys a table request by its kind and entity; TEAM with entityId 42 gives the id TEAM_42.
 */
package se.velrivik.livescore.screens.match_info.league_table.model

data class LeagueTableRequestInfo(
    val entityId: Long,
    val tableOf: TableOf
) {
    val id = "${tableOf}_$entityId"
}
