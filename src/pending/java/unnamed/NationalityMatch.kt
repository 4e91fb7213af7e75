/*
 * Wraps a match that counts as visible unless both teams are national teams.
 */
package unnamed

data class NationalityMatch(
	val match: Match
) : Visibility2 {
	override fun isVisible(): Boolean {
		return !match.homeTeam.isNationalTeam || !match.awayTeam.isNationalTeam
	}

	override fun toString(): String = "Nationality(match=$match)"
}
