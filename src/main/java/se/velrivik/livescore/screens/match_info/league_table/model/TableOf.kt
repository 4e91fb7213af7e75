/*
 * Kinds of entity a table can be requested for; each enum name starts LeagueTableRequestInfo.id.
 */
package se.velrivik.livescore.screens.match_info.league_table.model

enum class TableOf {
    MATCH, TOURNAMENT, TEAM
}
