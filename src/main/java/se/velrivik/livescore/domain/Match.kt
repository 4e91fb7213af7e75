/*
 * Models a match and adds extensions for its "home - away" title, its region flag thumbnail, its
 * notification entities and a postponed-or-cancelled check. matchForm turns a list of matches into
 * a form sequence for one team. It keeps only matches with status AFTER and a current score,
 * orders them by kickoff and maps each to a draw, win or loss from that team's side.
 */
package se.velrivik.livescore.domain

import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.RelatedEntity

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

val MatchContract.description get() = "${homeTeam.name} - ${awayTeam.name}"

val MatchContract.iconUrl get() = tournament.region.flagImage?.thumbnail

/**
 * The entries come in a fixed order: the home team, then the away team, then the tournament.
 */
val MatchContract.relatedEntities
    get() = listOf(
        RelatedEntity(homeTeam.id, NotificationEntityType.TEAM),
        RelatedEntity(awayTeam.id, NotificationEntityType.TEAM),
        RelatedEntity(tournament.id, NotificationEntityType.TOURNAMENT)
    )

val Match.isPostponedOrCancelled: Boolean get() =
    statusDetail == StatusDetail.POSTPONED || statusDetail == StatusDetail.CANCELLED

fun List<Match>.matchForm(teamId: Long): List<Form> {
    return this.filter { it.status == MatchStatus.AFTER && it.score?.current != null }
        .sortedBy { it.kickoffAtInMs }
        .map {
            // These !! are backed by the filter above, which drops matches lacking a score or a
            // current score.
            val homeScore = it.score!!.current!!.home
            val awayScore = it.score.current!!.away
            val isHomeTeam = it.homeTeam.id == teamId
            // For example, at 2-1 with the team away, the scores differ and home is ahead but this
            // is not the home team, so the result falls to L.
            when {
                homeScore == awayScore -> Form.D
                homeScore > awayScore && isHomeTeam -> Form.W
                homeScore < awayScore && !isHomeTeam -> Form.W
                else -> Form.L
            }
        }
}
