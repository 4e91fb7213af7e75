/*
 * Converts a remote tournament table into a display item, dropping any table whose tournament or
 * unique tournament is missing.
 */
@file:JvmName("TournamentTableItemKt")

package se.velrivik.livescore.model

import se.velrivik.livescore.model.remote.old_entities.TournamentTable

fun TournamentTable.toTableItem(): TournamentTableItem? {
    val tournament = tournament ?: return null
    val info = tournament.toTableTournamentInfo() ?: return null

    // Absent entries become an empty list, so the item never holds null entries.
    return TournamentTableItem(
            tournamentInfo = info,
            entries = entries ?: listOf()
    )
}
