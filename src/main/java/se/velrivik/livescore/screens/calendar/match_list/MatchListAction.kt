/*
 * Declares the events of the match list screen as a sealed hierarchy, so a when over
 * MatchListAction can be exhaustive; each case is a data class holding only its own data.
 */
package se.velrivik.livescore.screens.calendar.match_list

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.Action
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.utils.uikit.models.MatchHolder

sealed class MatchListAction : Action {
    /**
     * Trigger page refresh for the given date
     */
    data class RefreshPage(val date: String) : MatchListAction()
    /**
     * Carries the same date as RefreshPage but is a separate type, so handlers can treat interval
     * refreshes differently.
     */
    data class IntervalRefresh(val date: String) : MatchListAction()
    data class AllCompetitionsClick(val showAllCompetitions: Boolean) : MatchListAction()
    data class FollowTournamentClick(val tournament: Tournament) : MatchListAction()
    data class FollowTeamClick(val team: Team) : MatchListAction()
    /**
     * Unfollow actions carry only an id, while follow actions carry the whole object.
     */
    data class UnfollowTeamClick(val teamId: Long) : MatchListAction()
    data class FollowMatchClick(val matchToFollowBundle: MatchToFollowBundle) : MatchListAction()
    data class UnfollowMatchClick(val matchId: Long) : MatchListAction()
    data class MatchClick(val item: MatchHolder) : MatchListAction()
    data class CouponClick(val couponAd: ForzaAd.CouponAd) : MatchListAction()
    data class HideMatchListAdClick(val forzaAd: ForzaAd) : MatchListAction()
}
