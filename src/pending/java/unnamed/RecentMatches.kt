/*
 * Pairs a list of matches with an optional closest match as a value type compared, hashed and
 * printed field by field.
 */
package unnamed

class RecentMatches(
    @JvmField val matches: List<*>,
    @JvmField val closestMatch: Match?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecentMatches) {
            return false
        }
        if (matches != other.matches) {
            return false
        }
        if (closestMatch != other.closestMatch) {
            return false
        }
        return true
    }

    /**
     * A null closestMatch adds 0, so a match list with hash h gives h * 31.
     */
    override fun hashCode(): Int {
        val partial = matches.hashCode() * 31
        val closestMatch = this.closestMatch
        return partial + (closestMatch?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RecentMatches(matches=" + matches + ", closestMatch=" + closestMatch + ")"
    }
}
