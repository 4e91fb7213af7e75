/*
 * Lists the actions the match info screen can emit. These cover opening a team, tournament, match
 * or map, toggling a tournament follow, clicking an ad, and two refresh-stop signals.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.activities.match.OpenStadiumOnMapBundle
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.core.Action
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.Tournament

sealed class MatchInfoAction : Action {
    data class OpenTeam(val teamId: Long) : MatchInfoAction()
    data class OpenTournament(val tournament: Tournament) : MatchInfoAction()
    data class OpenMatch(val match: MatchContract) : MatchInfoAction()
    data class OpenMap(val openStadiumOnMapBundle: OpenStadiumOnMapBundle) : MatchInfoAction()
    data class ToggleFollowTournament(val tournament: Tournament) : MatchInfoAction()
    data class AdClick(val ad: ClickableAd) : MatchInfoAction()
    /**
     * The refresh-stop actions carry no data, so each is a singleton object.
     */
    object StopNativeOddsRefresh : MatchInfoAction()
    object StopFooterAdRefresh : MatchInfoAction()
}
