/*
 * Lists the events the home screen sends upward: refresh, search and edit clicks, match and team
 * clicks, and ad displays and ad clicks that carry their ad.
 */
package se.velrivik.livescore.screens.home

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.Action
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.utils.uikit.models.MatchHolder

sealed class HomeAction : Action {

    object Refresh : HomeAction()
    object SearchClick : HomeAction()
    object EditClick : HomeAction()
    data class MatchClick(val item : MatchHolder) : HomeAction()
    data class TeamClick(val item : Team) : HomeAction()
    data class AdDisplay(val ad: ForzaAd): HomeAction()
    data class AdClick(val forzaAd: ForzaAd): HomeAction()
}
