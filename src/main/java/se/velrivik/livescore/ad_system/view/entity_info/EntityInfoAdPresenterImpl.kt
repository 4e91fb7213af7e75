/*
 * Renders ad variants into one container view and records impressions through the tracker. Every
 * show method goes through addAdView, which compares a key kept in the container's tag with the
 * incoming ad's key. It clears and rebuilds the content only when the two differ, and that tag is
 * the only state kept between calls. Showing the container and tracking the impression come after
 * the build step, with the timing depending on the ad variant.
 */
package se.velrivik.livescore.ad_system.view.entity_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.databinding.AdProgrammaticMediumBinding
import se.velrivik.livescore.ad_system.gam.GamVideoLifecycleCallbacks
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.video.MediaViewSizeCorrectorDelegate
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

/**
 * Size correction for video media views comes from the delegated MediaViewSizeCorrectorDelegate
 * implementation, not from this class.
 */
internal class EntityInfoAdPresenterImpl(

    private val container: ViewGroup,
    private val layoutInflater: LayoutInflater,
    private val adTracker: ForzaAdTracker,
    private val adLinkRouter: AdLinkRouter,
    private val webClientFactory: WebClientFactory,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory
) : EntityInfoAdPresenter, MediaViewSizeCorrectorDelegate by MediaViewSizeCorrectorDelegate.Impl() {

    /**
     * The default key joins the placement's tracking value and the request time stamp as text, so
     * a new request for the same placement forces a rebuild.
     */
    private fun <T : ForzaAd> addAdView(
        ad: T,
        keyFunction: (T) -> String? = { it.placement.trackingValue + it.requestTimeStamp },
        viewFunction: (T) -> View?
    ) {
        val adKey = container.tag as? String
        val newAdKey = keyFunction(ad)
        // When the keys match, nothing is built or removed, and the current child stays in place.
        if (adKey != newAdKey) {
            // Web views are collected before removeAllViews because they can't be reached
            // afterwards, and they are destroyed only once detached.
            val oldWebViews = (0 until container.childCount).mapNotNull { container.getChildAt(it) as? AdWebView }
            container.removeAllViews()
            oldWebViews.forEach { it.destroy() }
            // The tag takes the new key before the build. If viewFunction returns null, a repeat
            // call with the same key does nothing and the container stays hidden.
            container.tag = newAdKey

            viewFunction(ad)?.let {
                try {
                    container.addView(it)
                } catch (e: Exception) {
                    // The view may still be attached to another parent; detach it and retry
                    val parent = it.parent
                    if (parent is ViewGroup) {
                        parent.removeView(it)
                    }
                    container.addView(it)
                }
            } ?: run {
                hideAd()
            }
        }
    }

    private fun showAd(ad: ForzaAd) {
        container.makeVisible()
        adTracker.trackImpression(ad)
    }

    override fun hideAd() {
        container.makeGone()
    }

    override fun showBannerAd(ad: ForzaAd.BannerAd) {
        addAdView(ad) {
            ad.adView
        }
        // This check is reached even when the key matched, so an existing child is shown again and
        // another impression is tracked.
        if (container.childCount > 0) {
            showAd(ad)
        }
    }

    override fun showProgrammaticAd(ad: ForzaAd.ProgrammaticAd) {
        addAdView(ad) {
            AdProgrammaticMediumBinding.inflate(layoutInflater)
                .also { binding ->
                    with(binding.root) {
                        imageView = binding.adImage
                        headlineView = binding.adHeadline
                        bodyView = binding.adBody
                        callToActionView = binding.adCallToAction
                    }
                    with(ad.gamAd) {
                        // Each asset view is made visible only when the ad supplies that asset.
                        images.firstOrNull()?.let {
                            binding.adImage.setImageDrawable(it.drawable)
                            binding.adImage.makeVisible()
                        }
                        headline?.let {
                            binding.adHeadline.text = it
                            binding.adHeadline.makeVisible()
                        }
                        body?.let {
                            binding.adBody.text = it
                            binding.adBody.makeVisible()
                        }
                        callToAction?.let {
                            binding.adCallToAction.text = it
                            binding.adCallToAction.makeVisible()
                        }
                    }
                    binding.root.setNativeAd(ad.gamAd)
                }
                .root
        }
        // This runs with no child check, because inflation always yields a view.
        showAd(ad)
    }

    override fun showVideoAd(ad: ForzaAd.VideoAd) {
        addAdView(ad) {
            // A null media view makes addAdView hide the container, and the childCount check below
            // then skips the impression.
            ad.gamAd.videoMediaView?.apply {
                val videoController = ad.gamAd.videoController
                resizeOnPreDrawIfNecessary(this, videoController)
                // Video lifecycle events are handled by callbacks that receive the same container,
                // tracker and router.
                videoController.videoLifecycleCallbacks = GamVideoLifecycleCallbacks(
                    container = container,
                    ad = ad,
                    adTracker = adTracker,
                    adLinkRouter = adLinkRouter,
                    layoutInflater = layoutInflater
                )
            }
        }
        if (container.childCount > 0) {
            showAd(ad)
        }
    }

    override fun showWebViewAd(ad: ForzaAd.WebViewAd) {
        addAdView(ad) {
            AdWebView(container.context).apply {
                // Showing and tracking don't happen here; they wait for the onDisplayAd callback
                // passed to the deep-link callback.
                webViewClient = webClientFactory.createWebViewClientForAd(
                    deepLinkActionsCallbackFactory.getDeepLinkActionsCallback(
                        ad = ad,
                        adView = this,
                        onDisplayAd = {
                            showAd(ad)
                        }
                    )
                )
                webChromeClient = webClientFactory.createWebChromeClientForAd(ad)
                loadUrl(ad.webViewUrl)
            }
        }
    }
}
