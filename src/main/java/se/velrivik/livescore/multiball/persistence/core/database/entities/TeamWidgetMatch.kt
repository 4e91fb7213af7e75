/*
 * Describes one match that TeamWidget stores as matchPrevious or matchUpcoming, implementing
 * MatchContract with the widget's own team and tournament types plus the shared RedCards, Score
 * and MatchTime values. Both teams, the tournament, red cards and match time are always present,
 * while attendance, round, score, series and status detail may be null.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.DisabledFeature
import se.velrivik.livescore.domain.EliminatedSide
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.StatusDetail

data class TeamWidgetMatch(
    override val id: Long,
    override val homeTeam: TeamWidgetTeam,
    override val awayTeam: TeamWidgetTeam,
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
    override val tournament: TeamWidgetTournament,
    override val disabledFeatures: List<DisabledFeature>,
) : MatchContract
