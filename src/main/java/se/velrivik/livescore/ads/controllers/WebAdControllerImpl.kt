/*
 * Drives a WebView ad from the native side. It sets and animates the ad's height in dp converted
 * to pixels, collapses and hides the ad, routes clicked links and records clicks. Each resize,
 * hide and click is also reported to the page by loading a WebHook script into the same adView.
 */
package se.velrivik.livescore.ads.controllers

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import kotlin.math.roundToInt

import timber.log.Timber

import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.web.WebHook
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.subscriptions.SubscriptionActivity
import se.velrivik.livescore.subscriptions.interactors.ShowSubscriptionScreenInteractor
import se.velrivik.livescore.utils.android.loadJavascript

class WebAdControllerImpl(
    private val ad: ForzaAd.WebViewAd,
    private val adView: WebView,
    private val showSubscriptionScreenInteractor: ShowSubscriptionScreenInteractor,
    private val forzaAdTracker: ForzaAdTracker,
    private val adLinkRouter: AdLinkRouter,
    private val hasIAP: Boolean = true,
) : WebAdController {

    /**
     * Read once from adView and used for dp conversion, starting activities and opening links.
     */
    private val context: Context = adView.context

    /**
     * Returns false and leaves the layout untouched for zero or negative heights. Otherwise it
     * sets the height in pixels, so 50 dp at density 2.0 becomes 100 px. Missing layout params are
     * replaced by match-parent ones before the height is overwritten.
     */
    override fun displayAd(adHeight: Int): Boolean {
        if (adHeight > 0) {
            adView.layoutParams = (adView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                height = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    adHeight.toFloat(),
                    context.resources.displayMetrics
                )).roundToInt()
            }
            return true
        }
        return false
    }

    override fun hideAd(navigateToSubscription: Boolean) {
        adView.loadJavascript(WebHook.DID_HIDE_AD.js)
        // The target is 0 dp, which converts to 0 px at any density.
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f,
            context.resources.displayMetrics
        ).roundToInt()
        // Collapses from the current measured height over 200 ms, writing each frame's value into
        // the layout height.
        val animator = ValueAnimator.ofInt(adView.height, width).apply {
            addUpdateListener {
                adView.layoutParams = (adView.layoutParams ?: ViewGroup.LayoutParams(context, null)).apply {
                    height = animatedValue as Int
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // The view is only removed from layout once the collapse has finished.
                    adView.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            duration = 200L
        }
        animator.start()

        // This check runs right after the animation starts, not after it ends. The blocking
        // interactor call is only made when IAP is available and navigation was requested.
        if (hasIAP && navigateToSubscription && showSubscriptionScreenInteractor.shouldShowSubscriptionScreenBlocking()) {
            context.startActivity(SubscriptionActivity.closeAdIntent(context))
        }
    }

    override fun openUriFromDeepLink(uri: Uri): Boolean {
        return try {
            trackClick()
            val scheme = uri.scheme ?: return false
            val subscheme = scheme.split("\\+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val rawUri = uri.toString().replace(scheme, subscheme[0])
            // Schemes containing http go through the ad link router together with the ad, and all
            // others are opened directly.
            if (scheme.contains("http")) {
                adLinkRouter.openAdLink(context, rawUri, ad)
            } else {
                Util.openUrl(context, rawUri)
            }
            true
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            false
        }
    }

    /**
     * Animates from the current height to the dp target over 200 ms. DID_RESIZE_AD is sent only
     * when the animation ends, so the page sees the final size.
     */
    override fun setAdHeight(adHeight: Int) {
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adHeight.toFloat(), context.resources.displayMetrics).roundToInt()
        val animator = ValueAnimator.ofInt(adView.height, height).apply {
            addUpdateListener {
                adView.layoutParams = (adView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                    this.height = animatedValue as Int
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    adView.loadJavascript(WebHook.DID_RESIZE_AD.js)
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            duration = 200L
        }
        animator.start()
    }

    /**
     * Records the click both in the native tracker and in the page's own script.
     */
    override fun trackClick() {
        forzaAdTracker.trackClick(ad)
        adView.loadJavascript(WebHook.TRACK_CLICK.js)
    }

}
