/*
 * Serializable match event for a missed penalty, with an optional player, team side, and minute
 * plus added minute.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable()
data class MissedPenalty(val id: Int, override val eventIndex: Int, override val player: Player? = null, override val teamSide: TeamSide, override val matchMinute: Int, override val addedMinute: Int) : BaseEvent(), CardInterface
