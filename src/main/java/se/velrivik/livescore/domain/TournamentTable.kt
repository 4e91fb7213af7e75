/*
 * Holds table entries with names and a timestamp, every field nullable.
 */
package se.velrivik.livescore.domain

import java.util.Date

data class TournamentTable(
    val tournamentName: String?,
    val addonName: String?,
    val entries: List<TournamentTableEntry>?,
    val timeStamp: Date?
)
