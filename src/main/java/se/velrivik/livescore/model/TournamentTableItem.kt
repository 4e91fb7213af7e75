/*
 * Pairs one tournament's info with its table entries; because entries is a var, it can be replaced
 * after construction.
 */
package se.velrivik.livescore.model

import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry

data class TournamentTableItem(
        val tournamentInfo: TableTournamentInfo,
        var entries: Collection<TournamentTableEntry>
)
