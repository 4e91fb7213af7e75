/*
 * Immutable snapshot of a match's displayed status, kickoff, time, score, and per-team regular and
 * aggregate results.
 */
package unnamed

data class StatusUi(
    val status: GameStatusUi,
    val detail: MatchStatusDetail?,
    val kickoff: Instant2,
    val matchTime: MatchTime?,
    val score: Score?,
    val homeTeamResult: TeamResult?,
    val awayTeamResult: TeamResult?,
    val homeTeamAggResult: TeamResult?,
    val awayTeamAggResult: TeamResult?
)
