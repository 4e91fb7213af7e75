/*
 * Value holder for a list of matches, empty by default, whose equality, hash and string form all
 * follow that list.
 */
package unnamed

@cca
class TreeLeg(val matches: List<Any?> = emptyList()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TreeLeg) return false

        val otherLeg = other
        if (matches != otherLeg.matches) return false

        return true
    }

    override fun hashCode(): Int {
        return matches.hashCode()
    }

    override fun toString(): String {
        return "TreeLeg(matches=$matches)"
    }
}
