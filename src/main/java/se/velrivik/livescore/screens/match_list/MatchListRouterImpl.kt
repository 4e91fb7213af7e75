/*
 * Turns match-list navigation requests into Activity starts on the held context. It gets each
 * Intent from NavigationIntentFactory or ImplicitIntentFactory, except ad clicks, which go to
 * AdLinkRouter. Only adding to the calendar also reports an analytics event. Several targets get
 * fixed titles or names from Value rather than caller data.
 */
package se.velrivik.livescore.screens.match_list

import android.content.Context

import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.AddToCalendarEvent
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.NotificationScreenIntentData
import se.velrivik.livescore.domain.NotificationEntityMapper.toNotificationEntity
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.models.MatchHolder
import se.velrivik.livescore.utils.uikit.models.TournamentHolder

import logging.Logger

class MatchListRouterImpl(
        private val context: Context,
        private val navigationIntentFactory: NavigationIntentFactory,
        private val implicitIntentFactory: ImplicitIntentFactory,
        private val adLinkRouter: AdLinkRouter,
        private val analyticsEngine: AnalyticsEngine
) : MatchListRouter {

    /**
     * The event is tracked after startActivity returns. If no app handles the calendar intent,
     * startActivity throws ActivityNotFoundException and nothing is tracked.
     */
    override fun addToCalendar(item: ExternalCalendarBundle, referrer: String) {
        context.startActivity(implicitIntentFactory.addToCalendarIntent(item))
        analyticsEngine.track(AddToCalendarEvent(referrer))
    }

    /**
     * The screen title is always CALENDAR_COUPON, whatever the coupon.
     */
    override fun navigateToCouponScreen(couponId: String) {
        val intent = navigationIntentFactory.couponScreenIntent(
                context = context,
                id = couponId,
                title = Value.CALENDAR_COUPON.value
        )
        context.startActivity(intent)
    }

    /**
     * The holder's referrer becomes subParent, and its fromOddsTab flag is passed as isNewMatch.
     */
    override fun navigateToMatchInfo(match: MatchHolder) {
        context.startActivity(navigationIntentFactory.matchInfoIntent(
                context = context,
                subParent = match.referrer,
                data = match,
                isNewMatch = match.fromOddsTab))
    }

    /**
     * Converts the bundle to a notification entity and wraps it as the intent's subParent. The
     * screen name is fixed to CALENDAR.
     */
    override fun navigateToNotificationsScreen(matchBundle: MatchNotificationsBundle) {
        context.startActivity(navigationIntentFactory.entityNotificationsScreenIntent(
                context = context,
                subParent = NotificationScreenIntentData.NotificationEntity(matchBundle.toNotificationEntity()),
                name = Value.CALENDAR.value))
    }

    /**
     * When the flag is false, nothing opens and only a log line is written.
     */
    override fun navigateToSubscriptionScreen(isAddFreeForzzaAd: Boolean) {
        if (isAddFreeForzzaAd)
            context.startActivity(navigationIntentFactory.subscriptionScreenCloseAdIntent(context))
        else
            Logger.log("Subscription screen is hidden.")
    }

    /**
     * The tournament's ageGroup is passed as seasonId, and the holder's referrer as underTeamName.
     */
    override fun navigateToTournamentInfo(tournamentHolder: TournamentHolder) {
        context.startActivity(navigationIntentFactory.tournamentScreenIntent(
                context = context,
                tournamentId = tournamentHolder.tournament.id,
                tournamentName = tournamentHolder.tournament.name,
                seasonId = tournamentHolder.tournament.ageGroup,
                underTeamName = tournamentHolder.referrer))
    }

    /**
     * Only ImageAd, DefaultWebViewAd (both via clickThroughUrl) and VideoAd open anything. Every
     * other subtype only logs. With .exhaustive the when is used as an expression, so the compiler
     * requires each ForzaAd subtype to be handled.
     */
    override fun openMatchListAd(forzaAd: ForzaAd) {
        when (forzaAd) {
            is ForzaAd.NativeAd -> Logger.log("Not supported openMatchListAd for this type of ad.")
            is ForzaAd.ImageAd -> adLinkRouter.openAdLink(context, forzaAd.clickThroughUrl, forzaAd)
            is ForzaAd.VideoAd -> adLinkRouter.openVideoAdLink(context, forzaAd)
            is ForzaAd.WebViewAd.DefaultWebViewAd -> adLinkRouter.openAdLink(context, forzaAd.clickThroughUrl, forzaAd)
            is ForzaAd.ProgrammaticAd -> Logger.log("Not supported openMatchListAd for this type of ad.")
            is ForzaAd.WebViewAd.SearchAd -> Logger.log("Not supported openMatchListAd for this type of ad.")
            is ForzaAd.AatBanner -> Logger.log("Not supported openMatchListAd for this type of ad.")
            is ForzaAd.AatInFeedBanner -> Logger.log("Not supported openMatchListAd for this type of ad.")
            is ForzaAd.WebViewAd.PlayoffTreeAd -> Logger.log("Not supported openMatchListAd for this type of ad.")
            is ForzaAd.BannerAd -> Logger.log("Not supported openMatchListAd for this type of ad.")
            is ForzaAd.CouponAd, is ForzaAd.CouponAnalysisAd, is ForzaAd.CouponMatchListAd, is ForzaAd.WebViewAd.TargetedOddsAd -> Logger.log("Not supported openMatchListAd for this type of ad.")
        }.exhaustive
    }

    /**
     * The deep link string is handed unchanged to a URI intent.
     */
    override fun openOddsDeepLink(deeplinkUrl: String) {
        context.startActivity(implicitIntentFactory.uriIntent(deeplinkUrl))
    }
}
