/*
 * Routes an ad click to the right destination based on the ad's window style: a full-screen ad
 * screen from the navigation intent factory, a full-screen bottom-sheet web view, a pop-up dialog,
 * or an external ACTION_VIEW intent. Every intent launch goes through start, which handles
 * non-Activity contexts and a missing handler activity. The bottom sheet and pop-up need a
 * FragmentActivity for its supportFragmentManager; with any other context nothing is shown.
 */
package se.velrivik.livescore.ad_system

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import se.velrivik.livescore.ad_system.modal_advert.BottomSheetWebView
import se.velrivik.livescore.ad_system.modal_advert.BottomSheetWebViewType
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.popup_advert.PopupAdDialogFragment
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.features.BuildInfo

import logging.Logger

internal class AdLinkRouterImpl(
    private val navigationIntentFactory: NavigationIntentFactory,
    private val buildInfo: BuildInfo,
) : AdLinkRouter {

    /**
     * A null intent is ignored. A missing handler activity is rethrown in debug builds so it
     * surfaces during development; in release builds it is only logged and the click does nothing.
     */
    private fun start(context: Context, intent: Intent?) {
        intent ?: return
        try {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not itself an Activity, such as the application context.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (buildInfo.isDebug) {
                throw e
            } else {
                Logger.d(e)
            }
        }
    }
    /**
     * Unpacks the ClickableAd into the private overload. Only a ForzaAd.WebViewAd supplies a body;
     * for any other ad the body is null and becomes an empty string on the full-screen path.
     */
    override fun openAdLink(context: Context, adLinkUrl: String, ad: ClickableAd) =
        openAdLink(
            context = context,
            adLinkUrl = adLinkUrl,
            windowStyle = ad.windowStyle,
            advertiserName = ad.advertiserName,
            adName = ad.adName,
            body = (ad as? ForzaAd.WebViewAd)?.body,
            placement = ad.placement
        )

    override fun openModalAdLink(
        context: Context,
        adLinkUrl: String,
        fullScreen: Boolean,
        type: BottomSheetWebViewType
    ) {
        // Showing the sheet needs supportFragmentManager, so other context types are silently
        // ignored.
        if (context is FragmentActivity) {
            BottomSheetWebView.newInstance(adLinkUrl, fullScreen, type)
                .show(context.supportFragmentManager)
        }
    }

    override fun openVideoAdLink(context: Context, ad: ForzaAd.VideoAd) {
        // An empty click-through URL means there is nowhere to go, so no intent is built.
        if (ad.clickThroughUrl.isEmpty()) return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(ad.clickThroughUrl)))
    }

    private fun openAdLink(
        context: Context,
        adLinkUrl: String,
        windowStyle: String?,
        advertiserName: String?,
        adName: String?,
        body: String?,
        placement: AdPlacement
    ) {
        // Matches exact strings only; null or any unknown style falls through to the
        // external-browser branch. For example, "modal-screen" opens the bottom sheet with
        // fullScreen true and the DEFAULT type.
        when (windowStyle) {
            "full-screen" -> {
                // Null advertiser name, ad name and body are passed as empty strings, and
                // windowStyle is always "full-screen" here.
                start(
                    context,
                    navigationIntentFactory.adScreenIntent(
                        context,
                        advertiserName.orEmpty(),
                        adName.orEmpty(),
                        placement.trackingValue,
                        windowStyle,
                        adLinkUrl,
                        body.orEmpty()
                    )
                )
            }
            "modal-screen" -> {
                openModalAdLink(context, adLinkUrl, true, BottomSheetWebViewType.DEFAULT)
            }
            "pop-up" -> {
                if (context is FragmentActivity) {
                    PopupAdDialogFragment.newInstance(adLinkUrl)
                        .show(
                            context.supportFragmentManager,
                            PopupAdDialogFragment::class.java.name
                        )
                }
            }
            else -> {
                // With no supported style, the URL is the only usable target; an empty one cannot
                // be launched.
                if (!adLinkUrl.isNullOrEmpty()) {
                    start(context, Intent(Intent.ACTION_VIEW, Uri.parse(adLinkUrl)))
                } else {
                    // As in start, debug builds throw so the bad ad data is noticed, while release
                    // builds only log it.
                    val exception =
                        RuntimeException("Window style is not supported and adLinkUrl is null or empty. It's not possible to launch intent. windowStyle=$windowStyle, adLinkUrl=$adLinkUrl.")
                    if (buildInfo.isDebug) {
                        throw exception
                    } else {
                        Logger.d(exception)
                    }
                }
            }
        }
    }
}
