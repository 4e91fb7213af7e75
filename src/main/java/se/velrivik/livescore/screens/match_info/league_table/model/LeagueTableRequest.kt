/*
 * Carries the match id used to request a league table.
 */
package se.velrivik.livescore.screens.match_info.league_table.model

internal data class LeagueTableRequest(val matchId: Long)
