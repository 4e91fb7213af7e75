/*
 * Serializable match record that implements FlowRef through its MatchId id and groups the teams,
 * kickoff, timing, score, stages, status and tournament of one match.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from decoded input: eliminatedSide falls back to
 * EliminatedSide.None, and the other defaulted properties fall back to null.
 */
@Serializable
public data class Match(
    override val id: MatchId,
    val homeTeam: Team,
    val awayTeam: Team,
    val attendance: Long? = null,
    val eliminatedSide: EliminatedSide? = EliminatedSide.None,
    val expectedScore: ExpectedScore? = null,
    val hasLiveScores: Boolean,
    val hasVideos: Boolean,
    val kickoffAt: DateTimeTz,
    val matchTime: MatchTime,
    val redCards: List<Event>,
    val round: Int? = null,
    val score: Score? = null,
    val series: String? = null,
    val stages: List<Stage>,
    val status: Status2,
    val statusDetail: MatchStatusDetail? = null,
    val tournament: Tournament2,
    val disabledFeatures: List<DisabledFeature>,
) : FlowRef
