/*
 * Turns deep-link actions from an ad web page into native effects. Height changes are animated on
 * the AdWebView, and each animation's block loads a WebHook script that tells the page what
 * happened. Bet and display events reach the caller's lambdas. openUriFromDeepLink and the
 * top-level Uri.openDeepLink both rewrite a '+'-joined scheme to its first part. They send http
 * links to AdLinkRouter and other links to an implicit intent, and on any exception they log it
 * and return false.
 */
package se.velrivik.livescore.ad_system.view.web

import android.net.Uri
import logging.Logger
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.utils.android.animateDpHeight
import android.content.Context

class DefaultDeepLinkActionsCallback(
    private val ad: ForzaAd.WebViewAd,
    private val adView: AdWebView,
    private val forzaAdTracker: ForzaAdTracker,
    private val animationDurationMs: Long,
    private val adLinkRouter: AdLinkRouter,
    private val onDisplayAd: () -> Unit,
    private val onBetPlaced: () -> Unit
) : DeepLinkActionsCallback {

    override fun setAdHeight(dp: Int) {
        adView.animateDpHeight(dp, animationDurationMs) {
            adView.loadJavascript(WebHook.DID_RESIZE_AD.js)
        }
    }

    override fun betPlaced(uri: Uri) {
        onBetPlaced.invoke()
    }

    override fun displayAd(dp: Int) {
        // onDisplayAd runs at once, before the animation starts; the impression script is only
        // loaded from the animation's block.
        onDisplayAd.invoke()
        adView.animateDpHeight(dp, animationDurationMs) {
            adView.loadJavascript(WebHook.TRACK_IMPRESSION.js)
        }
    }

    override fun hideAd() {
        adView.animateDpHeight(0, animationDurationMs) {
            adView.loadJavascript(WebHook.DID_HIDE_AD.js)
        }
    }

    override fun openUriFromDeepLink(uri: Uri, implicitIntentFactory: ImplicitIntentFactory) : Boolean {
        return runCatching {
            // The click is tracked first, both in the page and through forzaAdTracker, so it
            // counts even when the URI has no scheme or fails to open.
            trackClick()
            val scheme = uri.scheme ?: return false
            // Splits the scheme on '+' and drops trailing empty parts. For example, "https+app+"
            // gives ["https","app",""]; the last non-empty part "app" sits at index 1, so two
            // parts are kept. A scheme of only '+' leaves an empty list, and firstScheme[0] then
            // throws, which ends in false.
            val firsPart = scheme.split("+").run {
                findLast { it.isNotEmpty() }?.let { lastItem ->
                    take(lastIndexOf(lastItem) + 1)
                } ?: emptyList()
            }
            val firstScheme = firsPart.toTypedArray()
            val uriString = uri.toString().replace(scheme, firstScheme[0])
            val context = adView.context
            // The test is on the full original scheme, so "app+https" also goes to the router,
            // with a link starting "app:".
            if (scheme.contains("http")) {
                adLinkRouter.openAdLink(context, uriString, ad)
            } else {
                // Any exception here, such as no activity handling the intent, is caught below and
                // turns into false.
                context.startActivity(implicitIntentFactory.uriIntent(uriString))
            }
            true
        }.getOrElse {
            Logger.logError(it)
            false
        }
    }

    private fun trackClick() {
        Logger.log("DefaultDeepLinkHandler click is tracked.")
        adView.loadJavascript(WebHook.TRACK_CLICK.js)
        forzaAdTracker.trackClick(ad)
    }
}

/**
 * Performs the same scheme rewrite without tracking a click. It uses the router only when the
 * scheme contains "http" and both ad and router are given; otherwise it falls back to an implicit
 * intent. A scheme of only '+' leaves an empty array, so deepLink[0] throws and the result is
 * false.
 */
fun Uri.openDeepLink(
	implicitIntentFactory: ImplicitIntentFactory,
	context: Context,
	ad: ForzaAd.WebViewAd? = null,
	router: AdLinkRouter? = null,
): Boolean =
	runCatching {
		scheme?.let {
			// The scheme is replaced by its part before the first '+'
			val deepLink = it.split("\\+".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()

			val link = toString().replace(it, deepLink[0])
			if (it.contains("http") && ad != null && router != null) {
				router.openAdLink(context, link, ad)
			} else {
				context.startActivity(
					implicitIntentFactory.uriIntent(
						link
					)
				)
			}
			return@let true
		} ?: return@runCatching false
	}.getOrElse {
		Logger.logError(it)
		false
	}
