/*
 * Serves as the ad controller behind the news web view's deep link handler, turning tapped links
 * into an external open or an in-app ad screen. Height and visibility callbacks do little here: a
 * height change only scrolls the view back to the top. Each deep link first runs the
 * click-tracking script in the page. Its scheme is then reduced to its first part and the link is
 * routed.
 */
package se.velrivik.livescore.screens.daily_news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.view.web.WebHook
import se.velrivik.livescore.ads.controllers.WebAdController
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.misc.Util

import timber.log.Timber

class NewsWebController(private val newsView: NewsWebView, private val navigationIntentFactory: NavigationIntentFactory) : WebAdController {

    private val context: Context = newsView.context

    override fun trackClick() {
        newsView.loadJavascript(WebHook.TRACK_CLICK.js)
    }

    override fun setAdHeight(h: Int) {
        newsView.scrollTo(0, 0)
    }

    override fun hideAd(isHidden: Boolean) {}
    override fun displayAd(h: Int) = true

    override fun openUriFromDeepLink(uri: Uri): Boolean {
        try {
            trackClick()

            // A compound scheme such as "https+app" splits on '+' into ["https", "app"]; a URI
            // with no scheme returns false after the click was already tracked.
            val schemes = uri.scheme?.split("\\+".toRegex()) ?: return false
            // Drops trailing empty parts, e.g. "https+" gives ["https", ""] trimmed to ["https"];
            // if every part is empty, scheme[0] throws and the catch returns false.
            val scheme = schemes.take(schemes.indexOfLast { it.isNotEmpty() } + 1).toTypedArray()
            val newUri = uri.toString().replace(uri.scheme!!, scheme[0])

            if (canBeOpenedWithSpotify(newUri)) {
                Util.openUrl(context, newUri)
            } else if (uri.scheme!!.contains("http")) {
                val intent = navigationIntentFactory.adScreenIntent(
                    context, "",
                    "",
                    AdPlacement.NoPlacement.App.trackingValue, "full-screen", newUri, "")

                if (context !is Activity)
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                context.startActivity(intent)
            } else {
                Util.openUrl(context, newUri)
            }
            return true
        } catch (t: Throwable) {
            // Any failure while routing is logged and reported as not handled.
            Timber.d(t)
            return false
        }

    }

    /**
     * True only for open.spotify.com links when the com.spotify.music package is installed; a
     * missing package throws NameNotFoundException, which becomes false.
     */
    private fun canBeOpenedWithSpotify(url: String): Boolean {
        return if (url.contains("open.spotify.com")) {
            try {
                context.packageManager.getPackageInfo("com.spotify.music", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

        } else false
    }
}
