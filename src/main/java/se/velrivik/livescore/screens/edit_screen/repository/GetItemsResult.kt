/*
 * Represents a loading outcome as one of two cases: Success, which bundles a searchable with its
 * teams, tournaments, players and recent searches, or Error, which holds the cause.
 */
package se.velrivik.livescore.screens.edit_screen.repository

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

sealed class GetItemsResult {
  data class Success(
    val searchable: Searchable,
    val teams: List<Team>,
    val tournaments: List<Tournament>,
    val players: List<Player>,
    val recentSearches: List<Searchable>
  ) : GetItemsResult()

  data class Error(val error: Throwable) : GetItemsResult()
}
