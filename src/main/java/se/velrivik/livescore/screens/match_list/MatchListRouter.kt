/*
 * Declares where the match list can send the user: the calendar, coupon, match, notification,
 * subscription and tournament screens, plus ad and odds deep links.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.utils.uikit.models.MatchHolder
import se.velrivik.livescore.utils.uikit.models.TournamentHolder

interface MatchListRouter {
    fun addToCalendar(item: ExternalCalendarBundle, referrer: String)
    fun navigateToCouponScreen(couponId: String)
    fun navigateToMatchInfo(match: MatchHolder)
    fun navigateToNotificationsScreen(matchBundle: MatchNotificationsBundle)
    /**
     * The flag decides whether the implementation opens the screen at all.
     */
    fun navigateToSubscriptionScreen(isAddFreeForzzaAd: Boolean)
    fun navigateToTournamentInfo(tournamentHolder: TournamentHolder)
    fun openMatchListAd(forzaAd: ForzaAd)
    fun openOddsDeepLink(deeplinkUrl: String)
}
