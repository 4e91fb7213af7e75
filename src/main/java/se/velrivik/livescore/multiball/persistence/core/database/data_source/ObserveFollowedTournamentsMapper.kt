/*
 * Converts observed followed-tournament rows into a Success result that holds their domain
 * tournaments.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import se.velrivik.livescore.domain.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTournament

internal object ObserveFollowedTournamentsMapper : (List<FollowedTournament>) -> GetFollowedItemsResult {
  /**
   * Teams and players are always empty here, and an empty input still gives a Success with three
   * empty lists, not an Error.
   */
  override fun invoke(input: List<FollowedTournament>): GetFollowedItemsResult = GetFollowedItemsResult.Success(
    teams = emptyList(),
    tournaments = input.map(FollowedTournament::toDomain),
    players = emptyList(),
  )

}
