/*
 * Wraps a match contract with follow and notification flags for list display, forwarding every
 * contract member to the wrapped match and precomputing display values such as goals, badges,
 * cancellation state and the winner. The public constructor turns the kickoff epoch milliseconds
 * into a date, and the winner rule is shared with the extension properties for plain contracts.
 */
package se.velrivik.livescore.utils.uikit.models

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.domain.EliminatedSide
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.ScoreContract
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.domain.Winner
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus

data class MatchHolder private constructor(
    val sortedOrder: SortOrder,
    val isHomeTeamFollowed: Boolean,
    val isAwayTeamFollowed: Boolean,
    val notificationStatus: MatchNotificationStatus,
    val isMatchFollowed: Boolean,
    private val delegate: MatchContract,
    val kickOffDate: ZonedDateTime,
    val referrer: String,
    val fromOddsTab: Boolean
) : MatchContract by delegate {

    /**
     * Kickoff milliseconds are read in the system default zone, so the same match can show a
     * different wall-clock date on devices in other zones.
     */
    constructor(
        sortedOrder: SortOrder,
        isHomeTeamFollowed: Boolean,
        isAwayTeamFollowed: Boolean,
        notificationStatus: MatchNotificationStatus,
        isMatchFollowed: Boolean,
        delegate: MatchContract,
        referral: String,
        fromOddsTab: Boolean = false
    ) : this(
        sortedOrder,
        isHomeTeamFollowed,
        isAwayTeamFollowed,
        notificationStatus,
        isMatchFollowed,
        delegate,
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(delegate.kickoffAtInMs), ZoneId.systemDefault()),
        referral,
        fromOddsTab
    )

    /**
     * These display values are evaluated once, at construction, from the wrapped match.
     */
    val isMatchCancelled = listOf(StatusDetail.CANCELLED, StatusDetail.ABANDONED).contains(delegate.statusDetail)
    val isMatchPostponed =
        listOf(StatusDetail.POSTPONED, StatusDetail.SUSPENDED, StatusDetail.INTERRUPTED)
            .contains(delegate.statusDetail)
    /**
     * A score only counts once the match has left the BEFORE status, even if a score object is
     * already present.
     */
    val isMatchScoreExisted = delegate.status != MatchStatus.BEFORE && delegate.score != null
    /**
     * A missing score or current value gives 0, so a match without a score renders 0 and 0 rather
     * than blank.
     */
    val homeGoal = score?.current?.home ?: 0
    val homeTeamRedCardsCount = delegate.redCards.home
    val awayGoal = score?.current?.away ?: 0
    val awayTeamRedCardsCount = delegate.redCards.away
    val isThereMedia = hasVideos
    val isThereABigFlag = tournament.region.flagImage?.thumbnail != null
    /**
     * An absent badge yields an empty string rather than null.
     */
    val homeTeamFlag = homeTeam.badgeImage?.thumbnail ?: ""
    val homeTeamName = homeTeam.name
    val awayTeamFlag = awayTeam.badgeImage?.thumbnail ?: ""
    val awayTeamName = awayTeam.name
    val winner = defineWinner(delegate.score, delegate.eliminatedSide)
}

val MatchContract.bigFlagUrl: String?
    get() = tournament.region.flagImage?.thumbnail

val MatchContract.winner: Winner
    get() = defineWinner(score, eliminatedSide)

/**
 * Goal difference decides first; elimination and then penalties are consulted only on a level
 * score. For example 1–1 with no eliminated side and penalties 4–3 gives HOME, 2–2 with the away
 * side eliminated gives HOME, and no current score gives UNDEFINED.
 */
private fun defineWinner(score: ScoreContract?, eliminatedSide: EliminatedSide): Winner {
    val current = score?.current ?: return Winner.UNDEFINED
    val penaltyShootout = score.penaltyShootout
    return when {
        current.home > current.away -> Winner.HOME
        current.home < current.away -> Winner.AWAY
        /**
         * else block means that (home == away) which is "equal" state
         */
        else -> when (eliminatedSide) {
            EliminatedSide.AWAY_TEAM -> Winner.HOME
            EliminatedSide.HOME_TEAM -> Winner.AWAY
            EliminatedSide.NONE -> when {
                // A level score without a shootout, or with a level shootout, is a draw.
                penaltyShootout == null -> Winner.DRAW
                penaltyShootout.home > penaltyShootout.away -> Winner.HOME
                penaltyShootout.home < penaltyShootout.away -> Winner.AWAY
                else -> Winner.DRAW
            }
        }
    }
}
