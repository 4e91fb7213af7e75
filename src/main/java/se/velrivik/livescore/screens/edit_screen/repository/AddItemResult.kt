/*
 * Sealed result with two cases: Success carries lists of teams, tournaments and recent
 * searchables, and Error wraps a Throwable, so a when over it can cover both.
 */
package se.velrivik.livescore.screens.edit_screen.repository

import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

sealed class AddItemResult {
    data class Success(
        val teams: List<Team>,
        val tournaments: List<Tournament>,
        val recentSearches: List<Searchable>
    ) : AddItemResult()

    data class Error(val error: Throwable) : AddItemResult()
}
