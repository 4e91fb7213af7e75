/*
 * Converts observed followed-player rows into a Success result that holds their domain players.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import se.velrivik.livescore.domain.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedPlayer

internal object ObserveFollowedPlayersMapper : (List<FollowedPlayer>) -> GetFollowedItemsResult {
  /**
   * Teams and tournaments are always empty here, and an empty input still gives a Success with
   * three empty lists, not an Error.
   */
  override fun invoke(input: List<FollowedPlayer>): GetFollowedItemsResult = GetFollowedItemsResult.Success(
    teams = emptyList(),
    tournaments = emptyList(),
    players = input.map(FollowedPlayer::toDomain),
  )

}
