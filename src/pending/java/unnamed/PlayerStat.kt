/*
 * Serializable per-player statistic, generic over its numeric value, with a rank and with team and
 * player ids under snake_case names.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenromex.client.PlayerStat")
data class PlayerStat<T : Number>(
  val value: T,
  @SerialName(value = "team_id") val teamId: TeamId,
  val rank: Int,
  @SerialName(value = "player_id") val playerId: PlayerId,
) {
}
