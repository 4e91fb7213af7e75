/*
 * Serializable tournament and team ID sets, both empty by default, printed under an Info label.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TournamentInfo(
	val tournamentIds: Set<String> = emptySet(),
	val teamIds: Set<String> = emptySet()
) {
	override fun toString(): String = "Info(tournamentIds=$tournamentIds, teamIds=$teamIds)"
}
