/*
 * Declares the match fields that description, iconUrl and relatedEntities read, with Match as one
 * implementation.
 */
package se.velrivik.livescore.domain

interface MatchContract {
    val id: Long
    val homeTeam: TeamContract
    val awayTeam: TeamContract
    val attendance: Long?
    val eliminatedSide: EliminatedSide
    val hasLiveScores: Boolean
    val hasVideos: Boolean
    /**
     * This is the kickoff time in milliseconds, and matchForm orders matches by it.
     */
    val kickoffAtInMs: Long
    val matchTime: MatchTimeContract
    val redCards: RedCardsContract
    val round: Int?
    val score: ScoreContract?
    val series: String?
    val stages: List<String>
    val status: MatchStatus
    val statusDetail: StatusDetail?
    val tournament: TournamentContract
    val disabledFeatures: List<DisabledFeature>
}
