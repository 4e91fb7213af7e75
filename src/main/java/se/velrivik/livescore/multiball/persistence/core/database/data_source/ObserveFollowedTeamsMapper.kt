/*
 * Converts observed followed-team rows into a Success result that holds their domain teams.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import se.velrivik.livescore.domain.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam

internal object ObserveFollowedTeamsMapper : (List<FollowedTeam>) -> GetFollowedItemsResult {
  /**
   * Tournaments and players are always empty here, and an empty input still gives a Success with
   * three empty lists, not an Error.
   */
  override fun invoke(input: List<FollowedTeam>): GetFollowedItemsResult = GetFollowedItemsResult.Success(
    teams = input.map(FollowedTeam::toDomain),
    tournaments = emptyList(),
    players = emptyList(),
  )

}
