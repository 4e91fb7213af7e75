/*
 * Serializable injury event: an id plus the base event fields, with the player defaulting to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Injury(
  val id: Int,
  override val eventIndex: Int,
  override val teamSide: TeamSide,
  override val matchMinute: Int,
  override val addedMinute: Int,
  override val player: Player? = null,
) : BaseEvent(), CardInterface {
}
