/*
 * Serializable match event for a missed goal, with value equality over all seven properties, id
 * and detail included.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class MissedGoal(
    @JvmField val id: Int,
    override val eventIndex: Int,
    override val player: Player? = null,
    override val teamSide: TeamSide,
    override val matchMinute: Int,
    override val addedMinute: Int,
    val detail: MissedGoalDetail
) : BaseEvent(), CardInterface {
    override fun toString(): String {
        return "MissedGoal(id=$id, eventIndex=$eventIndex, player=$player, teamSide=$teamSide, matchMinute=$matchMinute, addedMinute=$addedMinute, detail=$detail)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another MissedGoal can be equal; another event type with the same fields is not.
        if (other !is MissedGoal) return false
        return this.id == other.id && this.eventIndex == other.eventIndex && this.player == other.player && this.teamSide == other.teamSide && this.matchMinute == other.matchMinute && this.addedMinute == other.addedMinute && this.detail == other.detail
    }

    /**
     * Combines the same seven fields as equals with multiplier 31, so equal events hash alike; a
     * null player contributes 0.
     */
    override fun hashCode(): Int {
        var hash = id.hashCode()
        hash = 31 * hash + eventIndex.hashCode()
        hash = 31 * hash + (player?.hashCode() ?: 0)
        hash = 31 * hash + teamSide.hashCode()
        hash = 31 * hash + matchMinute.hashCode()
        hash = 31 * hash + addedMinute.hashCode()
        return 31 * hash + detail.hashCode()
    }
}
