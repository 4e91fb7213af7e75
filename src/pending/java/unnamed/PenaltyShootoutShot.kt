/*
 * Records one serializable penalty-shootout kick: its event position and timing, team side,
 * optional player, score list and whether it went in. The class is not a data class, so equality,
 * hashing and the text form are written by hand over all eight constructor properties.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class PenaltyShootoutShot(
    val id: Int,
    override val eventIndex: Int,
    override val matchMinute: Int?,
    override val addedMinute: Int?,
    override val teamSide: TeamSide,
    override val player: Player? = null,
    override val score: List<Int>,
    val scored: Boolean,
) : MatchEvent(), ScoringEvent {

    /**
     * Compares every constructor property, so two distinct instances with the same values are
     * equal; nullable fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PenaltyShootoutShot) return false
        if (id != other.id) return false
        if (eventIndex != other.eventIndex) return false
        if (matchMinute != other.matchMinute) return false
        if (addedMinute != other.addedMinute) return false
        if (teamSide != other.teamSide) return false
        if (player != other.player) return false
        if (score != other.score) return false
        if (scored != other.scored) return false
        return true
    }

    /**
     * Folds the same properties as equals, using multiplier 31 and 0 for nulls, so equal shots
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + eventIndex.hashCode()
        result = result * 31 + (matchMinute?.hashCode() ?: 0)
        result = result * 31 + (addedMinute?.hashCode() ?: 0)
        result = result * 31 + teamSide.hashCode()
        result = result * 31 + (player?.hashCode() ?: 0)
        result = result * 31 + score.hashCode()
        result = result * 31 + scored.hashCode()
        return result
    }
    override fun toString(): String {
        return "PenaltyShootoutShot(id=$id, eventIndex=$eventIndex, matchMinute=$matchMinute, addedMinute=$addedMinute, teamSide=$teamSide, player=$player, score=$score, scored=$scored)"
    }
}
