/*
 * Turns match-list navigation requests into activity launches on the supplied Context, using
 * intents built by NavigationIntentFactory. The referral string is passed only to the match info
 * intent. The subscription screen opens only when its flag is true. Otherwise no activity starts.
 */
package se.velrivik.livescore.screens.calendar.match_list

import android.content.Context

import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.ads.CouponInfoContract

class MatchListRouterImpl(
        private val referral: String,
        private val context: Context,
        private val navigationIntentFactory: NavigationIntentFactory
) : MatchListRouter {

    override fun navigateToCouponScreen(couponInfoContract: CouponInfoContract) {
        context.startActivity(navigationIntentFactory.couponScreenIntent(context, couponInfoContract))
    }

    override fun navigateToMatchInfo(match: MatchContract) {
        context.startActivity(navigationIntentFactory.matchInfoIntent(context, referral, match))
    }

    override fun navigateToSubscriptionScreen(showSubscriptionScreen: Boolean) {
        if (showSubscriptionScreen) {
            context.startActivity(navigationIntentFactory.subscriptionScreenCloseAdIntent(context))
        } else
            l.a.a.a("Subscription screen is hidden.")
    }

}
