/*
 * Shows one ad inside a container view, building a native Google ad view, a video media view or a
 * web view depending on the ad type. Each public show method adds its ad view to the container and
 * then calls showAd, which makes the container visible and records the impression. For web view
 * ads that step is deferred until the deep-link callback calls it. Media view resizing comes from
 * the delegated MediaViewSizeCorrectorDelegate.Impl.
 */
package se.velrivik.livescore.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.video.MediaViewSizeCorrectorDelegate
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.ads.gam.GamVideoLifecycleCallbacks
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

internal class EntityInfoAdPresenterImpl(
    private val container: ViewGroup,
    private val layoutInflater: LayoutInflater,
    private val adTracker: ForzaAdTracker,
    private val adLinkRouter: AdLinkRouter,
    private val webClientFactory: WebClientFactory,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory
) : EntityInfoAdPresenter, MediaViewSizeCorrectorDelegate by MediaViewSizeCorrectorDelegate.Impl() {

    /**
     * Every show path ends here after its view has been added, so the container only becomes
     * visible once it has ad content and each visible ad is tracked once per call.
     */
    private fun showAd(ad: ForzaAd) {
        container.makeVisible()
        adTracker.trackImpression(ad)
    }

    override fun hideAd() {
        container.makeGone()
    }

    override fun showProgrammaticAd(ad: ForzaAd.ProgrammaticAd) {
        // The view is inflated without attaching to the container so its asset views can be filled
        // first; the cast requires the layout root to be a NativeAdView.
        val nativeAdView = (
            layoutInflater.inflate(
                R.layout.ad_native,
                container,
                false
            ) as NativeAdView
            ).apply {
            headlineView = findViewById(R.id.headline_view)
            callToActionView = findViewById(R.id.cta_view)
            imageView = findViewById(R.id.image_view)
            bodyView = findViewById(R.id.body_view)
            mediaView = findViewById(R.id.ad_media_view)
        }
        val gamAd = ad.gamAd
        val headline = gamAd.headline
        // Each asset view is changed only when its asset is non-null; otherwise it keeps whatever
        // visibility the layout gave it.
        if (headline != null) {
            (nativeAdView.headlineView as? TextView)?.text = headline
            nativeAdView.headlineView?.makeVisible()
        }
        val body = gamAd.body
        if (body != null) {
            (nativeAdView.bodyView as? TextView)?.text = body
            nativeAdView.bodyView?.makeVisible()
        }
        val callToAction = gamAd.callToAction
        if (callToAction != null) {
            (nativeAdView.callToActionView as TextView).text = callToAction
            nativeAdView.callToActionView?.makeVisible()
        }
        val videoController = gamAd.mediaContent?.videoController
        // Video takes precedence: the first image is used only when there is no video content or
        // the layout has no media view.
        if (videoController?.hasVideoContent() == true && nativeAdView.mediaView != null) {
            nativeAdView.mediaView?.makeVisible()
        } else {
            val images = gamAd.images
            val gamDrawable = images.firstOrNull()
            if (gamDrawable != null) {
                (nativeAdView.imageView as? ImageView)?.setImageDrawable(gamDrawable.drawable)
                nativeAdView.imageView?.makeVisible()
            }
        }
        // The ad is bound only after all asset views are registered and filled, so the binding
        // sees the final views.
        nativeAdView.setNativeAd(gamAd)
        container.addView(nativeAdView)
        showAd(ad)
    }

    override fun showVideoAd(ad: ForzaAd.VideoAd) {
        // Without a media view the method returns before adding anything or tracking, leaving the
        // container's visibility as it was.
        val mediaContainer = ad.gamAd.videoMediaView ?: return
        val videoController = ad.gamAd.videoController
        resizeOnPreDrawIfNecessary(mediaContainer, videoController)
        // The callbacks are attached before the view is added so the controls overlay can be
        // inserted when playback starts.
        videoController.setVideoLifecycleCallbacks(GamVideoLifecycleCallbacks(container, ad, adTracker, adLinkRouter, layoutInflater))
        container.addView(mediaContainer)
        showAd(ad)
    }

    @Suppress("MagicNumber")
    override fun showWebViewAd(ad: ForzaAd.WebViewAd) {
        val context = container.context
        AdWebView(context).apply {
            // The impression and container visibility wait until the deep-link callback decides
            // the ad should be shown.
            val onShouldShowCallback = {
                showAd(ad)
            }
            webViewClient = webClientFactory.createWebViewClientForAd(
                deepLinkActionsCallbackFactory.getDeepLinkActionsCallback(ad, this, onShouldShowCallback)
            )
            webChromeClient = webClientFactory.createWebChromeClientForAd(ad)
            loadUrl(ad.webViewUrl)
            container.addView(this)
        }
    }
}
