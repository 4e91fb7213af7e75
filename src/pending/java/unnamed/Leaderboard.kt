/*
 * A serializable leaderboard that holds when it was updated and its entries, and is compared and
 * hashed by both fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class Leaderboard(
    val updatedAt: UpdateTime,
    val entries: List<LeaderboardEntry>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Leaderboard) return false

        if (updatedAt != other.updatedAt) return false
        // List equality compares entries in order, so the same entries in a different order make
        // two leaderboards unequal.
        if (entries != other.entries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = updatedAt.hashCode()
        result = 31 * result + entries.hashCode()
        return result
    }

    override fun toString(): String {
        return "Leaderboard(updatedAt=$updatedAt, entries=$entries)"
    }


}
