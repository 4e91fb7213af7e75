/*
 * Carries out live feed navigation with a Context: ads open through the ad link router and are
 * tracked, and TV streams open through a view intent.
 */
package se.velrivik.livescore.screens.match_info.live_feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ClickableAd

class LiveFeedRouterImpl(private val context: Context, private val adLinkRouter: AdLinkRouter, private val adTracker: ForzaAdTracker) :
    LiveFeedRouter {

    override fun openAd(ad: ClickableAd) {
        val url = ad.clickThroughUrl
        adLinkRouter.openAdLink(context, url, ad)

        // A click is tracked only when the click-through URL is non-empty, but the link router is
        // called either way.
        if (url.isNotEmpty()) {
            adTracker.trackClick(ad)
        }
    }

    override fun openTvStream(streamUrl: String) {
        val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(streamUrl))
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (context !is Activity) {
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(openIntent)
    }
}
