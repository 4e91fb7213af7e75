/*
 * Serializable targeting built from three filters, for tournaments, teams and matches. Each one
 * defaults to a new TargetingFilter, so any of them can be left out, both when constructing and
 * when decoding.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class Targeting(
    val tournaments: TargetingFilter = TargetingFilter(),
    val teams: TargetingFilter = TargetingFilter(),
    val matches: TargetingFilter = TargetingFilter(),
) {
    /**
     * Two Targeting values are equal when all three filters are equal under TargetingFilter's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Targeting) return false

        if (tournaments != other.tournaments) return false
        if (teams != other.teams) return false
        if (matches != other.matches) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tournaments.hashCode()
        result = 31 * result + teams.hashCode()
        result = 31 * result + matches.hashCode()
        return result
    }

    override fun toString(): String {
        return "Targeting(tournaments=$tournaments, teams=$teams, matches=$matches)"
    }

}
