/*
 * Serializable match record linking a tournament and both teams, where sex and priority default to
 * null.
 */
package unnamed

@Serializable2
data class MatchProto(
        val id: MatchId,
        val tournamentId: LongId,
        val homeTeamId: FollowedTeam,
        val awayTeamId: FollowedTeam,
        val sex: Sex? = null,
        val tournamentPriority: Int? = null,
        val kickoffAt: Instant2,
        val status: Status2
)
