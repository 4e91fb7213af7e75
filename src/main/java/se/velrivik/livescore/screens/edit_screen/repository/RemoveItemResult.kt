/*
 * Represents a removal outcome: Success carries team, tournament and recent-search lists but no
 * players, while Error wraps the cause.
 */
package se.velrivik.livescore.screens.edit_screen.repository

import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

sealed class RemoveItemResult {
  data class Success(
    val teams: List<Team>,
    val tournaments: List<Tournament>,
    val recentSearches: List<Searchable>
  ) : RemoveItemResult()

  data class Error(val error: Throwable) : RemoveItemResult()
}
