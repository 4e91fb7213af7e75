/*
 * Holds the full details of one match as a kotlinx-serializable data class. The first nineteen
 * constructor properties are copied, in declaration order, into the transient `summary` MatchLink.
 * `summary` is built when the object is constructed and is not serialized. Because `summary` is
 * declared in the class body, it is not part of the generated equals, hashCode, toString or copy.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A property with no default must be present in the serialized input. `eliminatedSide` is nullable
 * but defaults to EliminatedSide.None rather than null, and `referees` defaults to an empty list.
 */
@Serializable
data class MatchDetails(
    val id: MatchId,
    val homeTeam: Team,
    val awayTeam: Team,
    val attendance: Long? = null,
    val eliminatedSide: EliminatedSide? = EliminatedSide.None,
    val expectedScore: ExpectedScore? = null,
    val hasLiveScores: Boolean,
    val hasVideos: Boolean,
    val kickoffAt: Instant,
    val matchTime: MatchTime,
    val redCards: List<TeamSide>,
    val round: Int? = null,
    val score: Score? = null,
    val series: String? = null,
    val stages: List<Stage>,
    val status: Status,
    val statusDetail: MatchStatusDetail? = null,
    val tournament: Tournament,
    val disabledFeatures: List<String>,
    val previousMeetings: List<MatchLink>,
    val otherLeg: MatchLink? = null,
    val averageSquadAge: List<TeamSideStats>? = null,
    val averageSquadHeight: List<TeamSideStats>? = null,
    val stadium: Stadium? = null,
    val mainRefereeName: String? = null,
    val managers: Managers? = null,
    val forms: TeamForms? = null,
    val ongoingVarReview: OngoingVarReview? = null,
    val weather: WeatherData? = null,
    val referees: List<Referee> = emptyList(),
) {
    // 기본 경기 정보만 모은 요약 (직렬화 대상 아님)
    @Transient
    val summary: MatchLink = MatchLink(
        id,
        homeTeam,
        awayTeam,
        attendance,
        eliminatedSide,
        expectedScore,
        hasLiveScores,
        hasVideos,
        kickoffAt,
        matchTime,
        redCards,
        round,
        score,
        series,
        stages,
        status,
        statusDetail,
        tournament,
        disabledFeatures,
    )
}
