@file:JvmName("TableTournamentInfoKt")

package se.velrivik.livescore.model

import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.model.remote.old_entities.Tournament

/**
 * Converts a [Tournament] to [TableTournamentInfo], or null when it has no unique tournament
 */
fun Tournament.toTableTournamentInfo(): TableTournamentInfo? {
    // A tournament without a unique tournament yields null instead of partial info.
    val uniqueTournament: UniqueTournament = uniqueTournament ?: return null

    // A missing unique tournament name becomes an empty string.
    return TableTournamentInfo(
            tournamentId = id,
            tournamentAddonName = addonName,
            uniqueTournamentName = uniqueTournament.name ?: "",
            uniqueTournamentId = uniqueTournament.id
    )
}
