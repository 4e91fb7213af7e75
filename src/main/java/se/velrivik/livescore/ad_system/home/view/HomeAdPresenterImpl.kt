/*
 * Every show method goes through setAdView, which rebuilds the container only when the ad's key
 * differs from the one stored in container.tag. Banner, programmatic and image ads are made
 * visible at once. A web ad leaves the container as it was until its page calls onDisplayAd.
 * hideAd only hides the container and keeps its view and tag, so showing the same ad again just
 * makes it visible.
 */
package se.velrivik.livescore.ad_system.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import se.velrivik.livescore.ad_system.databinding.AdProgrammaticMediumBinding
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

/**
 * Shows one ad at a time in the home ad container (see HomeAdPresenter). The same ad shown
 * again keeps its view; a web ad shows once its page says it is displayed.
 */
internal class HomeAdPresenterImpl(
    private val container: ViewGroup,
    private val layoutInflater: LayoutInflater,
    private val webClientFactory: WebClientFactory,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory
) : HomeAdPresenter {

    /**
     * An image view reads this listener when it is created, so the listener has to be set before
     * showImageAd.
     */
    private var clickListener: View.OnClickListener? = null

    private fun setAdView(ad: ForzaAd, show: Boolean = true, createView: () -> View) {
        // The key is the tracking value followed by the timestamp, for example "home" and 1234
        // give "home1234".
        val key = ad.placement.trackingValue + ad.requestTimeStamp
        if (container.tag != key) {
            // The old web views are collected before removal so that each one is destroyed after
            // it has been detached.
            val oldWebViews = (0 until container.childCount).mapNotNull { container.getChildAt(it) as? AdWebView }
            container.removeAllViews()
            oldWebViews.forEach { it.destroy() }
            container.tag = key
            val view = createView()
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
        }
        // For a web ad, show is false, so the container is made visible only by onDisplayAd.
        if (show) container.makeVisible()
    }

    override fun showBannerAd(ad: ForzaAd.BannerAd) = setAdView(ad) { ad.adView }

    override fun showProgrammaticAd(ad: ForzaAd.ProgrammaticAd) = setAdView(ad) {
        val binding = AdProgrammaticMediumBinding.inflate(layoutInflater)
        with(binding.root) {
            imageView = binding.adImage
            headlineView = binding.adHeadline
            bodyView = binding.adBody
            callToActionView = binding.adCallToAction
        }
        // A view is filled and made visible only when its asset exists; views for missing assets
        // keep the visibility the layout gives them.
        ad.gamAd.images.firstOrNull()?.let { binding.adImage.setImageDrawable(it.drawable); binding.adImage.makeVisible() }
        ad.gamAd.headline?.let { binding.adHeadline.text = it; binding.adHeadline.makeVisible() }
        ad.gamAd.body?.let { binding.adBody.text = it; binding.adBody.makeVisible() }
        ad.gamAd.callToAction?.let { binding.adCallToAction.text = it; binding.adCallToAction.makeVisible() }
        // The native ad is set after its asset views have been registered on the root.
        binding.root.setNativeAd(ad.gamAd)
        binding.root
    }

    override fun showImageAd(ad: ForzaAd.ImageAd) = setAdView(ad) {
        ImageView(container.context).apply {
            adjustViewBounds = true
            setImageDrawable(ad.mainImage)
            setOnClickListener(clickListener)
        }
    }

    override fun showWebViewAd(ad: ForzaAd.WebViewAd) = setAdView(ad, show = false) {
        AdWebView(container.context).apply {
            webViewClient = webClientFactory.createWebViewClientForAd(
                deepLinkActionsCallbackFactory.getDeepLinkActionsCallback(ad = ad, adView = this, onDisplayAd = { container.makeVisible() })
            )
            webChromeClient = webClientFactory.createWebChromeClientForAd(ad)
            loadUrl(ad.webViewUrl)
        }
    }

    override fun setOnAdClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    override fun hideAd() {
        container.makeGone()
    }
}
