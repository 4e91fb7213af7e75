/*
 * Lists the navigation actions the match info screen can request: open a stadium map, a
 * tournament, a team or a previous meeting match, and open a clicked ad.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.activities.match.OpenStadiumOnMapBundle
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.domain.MatchContract

interface MatchInfoRouter {

    fun openMap(mapPin: OpenStadiumOnMapBundle)

    fun showTournament(state: MatchInfoState.ShowTournament)

    fun showTeam(state: MatchInfoState.ShowTeam)

    fun showPreviousMeetingMatch(match: MatchContract)

    fun openAd(ad: ClickableAd)
}
