/*
 * The outcome of loading followed items is either a Success with separate team, tournament and
 * player lists, or an Error holding the failure.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

sealed class GetFollowedItemsResult {
  data class Success(
    val teams: List<Team>,
    val tournaments: List<Tournament>,
    val players: List<Player>,
  ) : GetFollowedItemsResult()

  data class Error(val error: Throwable) : GetFollowedItemsResult()
}
