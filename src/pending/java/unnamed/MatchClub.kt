/*
 * Wraps a match, which counts as visible when either team is visible.
 */
package unnamed

data class MatchClub(val data: Match) : Visibility2 {
    override val isVisible: Boolean
        get() = data.homeTeam.isVisible || data.awayTeam.isVisible

    override fun toString(): String = "Club(match=$data)"
}
