/*
 * Defines the closed set of actions for the match list screen as one sealed class implementing
 * Action, with each subtype a data class that carries only the payload for that event. Because the
 * hierarchy is sealed, a when expression over MatchListAction can cover every case without an else
 * branch.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.Action
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.odds.ChosenOutcome
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.utils.uikit.models.MatchHolder
import se.velrivik.livescore.utils.uikit.models.TournamentHolder

/**
 * Adding a subtype here makes every exhaustive when over this class fail to compile until it
 * handles the new case.
 */
sealed class MatchListAction : Action {
    data class MatchClick(val item: MatchHolder) : MatchListAction()
    data class TournamentClick(val item: TournamentHolder) : MatchListAction()
    data class SetNotificationsClick(val matchBundle: MatchNotificationsBundle) : MatchListAction()
    data class FollowTeamClick(val team: Team, val inFollowedSection: Boolean) : MatchListAction()
    data class UnfollowTeamClick(val teamId: Long, val inFollowedSection: Boolean) : MatchListAction()
    data class FollowMatchClick(val matchToFollowBundle: MatchToFollowBundle) : MatchListAction()
    data class UnfollowMatchClick(val matchId: Long, val inFollowedSection: Boolean) : MatchListAction()
    /**
     * The date travels as an unparsed String, so its format is set by whoever builds the action
     * and is not checked here.
     */
    data class IntervalRefresh(val date: String) : MatchListAction()
    data class RefreshPage(val date: String) : MatchListAction()
    data class AddToCalendarClick(val item: ExternalCalendarBundle, val inFollowedSection: Boolean) : MatchListAction()
    data class FollowTournamentClick(val tournament: Tournament) : MatchListAction()
    /**
     * Carries the wanted flag value itself rather than signalling a toggle.
     */
    data class AllCompetitionsClick(val showAllCompetitions: Boolean) : MatchListAction()
    data class MuteMatchClick(val matchId: Long, val inFollowedSection: Boolean) : MatchListAction()
    data class SelectOutcome(val chosenOutcome: ChosenOutcome) : MatchListAction()
    data class DeselectOutcome(val chosenOutcome: ChosenOutcome) : MatchListAction()
    data class CouponClick(val couponId: String) : MatchListAction()
    data class CouponToggleNotificationsClick(val couponId: String, val areNotificationsEnabled: Boolean) : MatchListAction()

    /**
     * Holds the whole current selection rather than a change to it, and the type allows an empty
     * list.
     */
    data class SelectedFiltersChanged(val selection: List<MatchListFilterType>) : MatchListAction()
    data class GenderChanged(val selection: Sex) : MatchListAction()

    // Ad
    data class HideMatchListAdClick(val forzaAd: ForzaAd) : MatchListAction()
    data class MatchListAdClick(val forzaAd: ForzaAd) : MatchListAction()
    /**
     * As data classes, two AdDisplay actions with equal ForzaAd values compare equal.
     */
    data class AdDisplay(val forzaAd: ForzaAd) : MatchListAction()
}
