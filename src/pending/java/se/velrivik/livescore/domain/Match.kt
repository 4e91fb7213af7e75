package se.velrivik.livescore.domain

/**
 * Generic match model.
 */
data class Match(
    override val id: Long,
    override val homeTeam: Team,
    override val awayTeam: Team,
    override val attendance: Long?,
    override val eliminatedSide: EliminatedSide,
    override val hasLiveScores: Boolean,
    override val hasVideos: Boolean,
    override val kickoffAtInMs: Long,
    override val matchTime: MatchTime,
    override val redCards: RedCards,
    override val round: Int?,
    override val score: Score?,
    override val series: String?,
    override val stages: List<String>,
    override val status: MatchStatus,
    override val statusDetail: StatusDetail?,
    override val tournament: Tournament,
    override val disabledFeatures: List<DisabledFeature>
) : MatchContract
