/*
 * The outcome of removing a followed item is either a Success with team and tournament lists but
 * no players, or an Error holding the cause.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

sealed class RemoveFollowedItemResult {
  data class Success(
    val teams: List<Team>,
    val tournaments: List<Tournament>,
  ) : RemoveFollowedItemResult()

  data class Error(val error: Throwable) : RemoveFollowedItemResult()
}
