/*
 * Serializable tournament link record whose match ids default to empty. toString prints it as
 * Info, and serializer() returns PlayoffTreesInfoSerializer.
 */
package unnamed

@Serializable2
data class TournamentInfo2 (
	val tournamentId: Long,
	val url: String,
	val matchIds: List<MatchId2> = emptyList()
)
{
	override fun toString(): String {
		return "Info(tournamentId=$tournamentId, url=$url, matchIds=$matchIds)"
	}

	companion object {
		fun serializer() = PlayoffTreesInfoSerializer
	}
}
