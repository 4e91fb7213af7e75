/*
 * Holds an optional home and away lineup as a serializable value whose equality, hash code and
 * text form depend only on those two fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class Lineups(
    /** 本方阵容。 */
    @JvmField val home: Lineup?,
    /** 客方阵容。 */
    @JvmField val away: Lineup?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Lineups) return false

        if (home != other.home) return false
        if (away != other.away) return false

        return true
    }

    override fun hashCode(): Int {
        var result = home?.hashCode() ?: 0
        result = 31 * result + (away?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Lineups(home=$home, away=$away)"
    }

    companion object {
        /**
         * Shared instance with both sides absent; it equals any other Lineups built from two
         * nulls.
         */
        @JvmField val EMPTY = Lineups(null, null)
    }
}
