/*
 * Display state for a team in a match, with an optional result, a red card count and an
 * elimination flag.
 */
package unnamed

data class TeamInMatchUi(val team: Team, val result: MatchResult?, val redCardsCount: Int, val eliminated: Boolean)
