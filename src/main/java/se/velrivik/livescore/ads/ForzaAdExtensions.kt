/*
 * Opens an ad's click target and hashes a web-view promotion. Full-screen clickable ads launch
 * AdActivity with the ad details as extras. Other clickable ads and video ads open their URL with
 * ACTION_VIEW.
 */
package se.velrivik.livescore.ads

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import java.util.Locale

import timber.log.Timber

import se.velrivik.livescore.activities.AdActivity
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ClickableAd

fun ForzaAd.WebViewAd.DefaultWebViewAd.getPromotionHash(locale: Locale): Long {
    // The locale hash is widened to Long, so the sum is Long and doesn't wrap at the Int range:
    // Int.MAX_VALUE plus 1 gives 2147483648.
    return locale.hashCode().toLong() + text.hashCode() + advertiserName.hashCode()
}

fun ClickableAd.openAdLink(adLinkUrl: String?, context: Context) {
    val intent = if (windowStyle == "full-screen") {
        Intent(context, AdActivity::class.java)
            .putExtra("AdActivity.ADVERTISER", advertiserName)
            .putExtra("AdActivity.AD_NAME", adName)
            // AdActivity reads the placement as a string: the placement's tracking value
            .putExtra("AdActivity.PLACEMENT", placement.trackingValue)
            .putExtra("AdActivity.WINDOW_STYLE", windowStyle)
            .apply {
                // The URL extra is added only when a link exists, and the body extra only for
                // web-view ads.
                adLinkUrl?.let { putExtra("AdActivity.URL", it) }
                (this@openAdLink as? ForzaAd.WebViewAd)?.let {
                    putExtra("AdActivity.BODY", it.body)
                }
            }
    } else {
        // Without a URL there is nothing to view, so the intent is null and nothing starts.
        adLinkUrl?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: run {
                Timber.e("Window style is not full-screen and adLinkUrl is null. It's not possible to launch intent")
                null
            }
    }
    intent?.apply {
        // A context that is not an Activity needs a new task to start an activity.
        if (context !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

fun ForzaAd.VideoAd.openAdLink(context: Context, adTracker: ForzaAdTracker) {
    if (clickThroughUrl.isEmpty()) {
        return
    }

    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickThroughUrl))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        // The click is tracked only after startActivity returns, so a missing handler skips
        // tracking.
        adTracker.trackClick(this)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}
