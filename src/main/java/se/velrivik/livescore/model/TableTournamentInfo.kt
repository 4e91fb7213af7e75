/*
 * Holds a tournament's id and optional addon name together with the name and id of its unique
 * tournament.
 */
package se.velrivik.livescore.model

data class TableTournamentInfo(
        val tournamentId: Long,
        val tournamentAddonName: String?,
        val uniqueTournamentName: String,
        val uniqueTournamentId: Long)
