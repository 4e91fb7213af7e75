/*
 * Shows a sticky banner placement inside a banner item's holder. setUpAd stores the placement and
 * a tag built from the request time, then calls onResume to attach the placement view. onPause and
 * onDestroy clear the holder, and onResume attaches the same stored view again. stickyPlacement
 * and adTag are the state shared across these calls.
 */
package se.velrivik.livescore.ad_system.view.banner

import android.view.ViewGroup
import com.taltator.addapptr.StickyBannerPlacement
import logging.Logger
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenterDelegate

/**
 * Detaches the placement view from its ViewGroup parent so it can be added to another holder. It
 * does nothing if there is no view or no ViewGroup parent.
 */
fun StickyBannerPlacement.removeViewFromParent() = placementView?.run {
    (parent as? ViewGroup)?.removeView(this)
}

class AatBannerAdItemPresenter(
    private val bannerItem: BannerAdItem
) : BannerAdItemPresenter<ForzaAd.AatBanner>, AdHolderPresenter by AdHolderPresenterDelegate(bannerItem) {
    private var stickyPlacement: StickyBannerPlacement? = null
    private var adTag = ""

    /**
     * Clears the holder and drops the placement, so a later onResume adds nothing until setUpAd
     * runs again.
     */
    override fun onDestroy() {
        bannerItem.adHolder.clearContent()

        Logger.log("Banner presenter onDestroy  ${hashCode()}; placement parent: ${stickyPlacement?.placementView?.parent?.javaClass?.simpleName}; childs of holder=${bannerItem.adHolder.content()?.childCount}")
        stickyPlacement = null
    }

    override fun onPause() {
        Logger.log("Banner presenter onPause  ${hashCode()}")
        bannerItem.adHolder.clearContent()
    }

    override fun onResume() {
        Logger.log("Banner presenter onResume ${hashCode()}")

        stickyPlacement?.placementView?.let { placementView ->
            bannerItem.addContentView(adTag, placementView)
        }
    }

    override fun setUpLayoutParams() {
        bannerItem.setTransparentBackground()
        bannerItem.wrapBannerContent()
    }

    override fun setUpAd(forzaAd: ForzaAd.AatBanner, onClickListener: (ForzaAd) -> Unit) {
        // Detaches the old placement before replacing it, because a view can have only one parent.
        stickyPlacement?.removeViewFromParent()
        adTag = "aat_banner_ad_${forzaAd.requestTimeStamp}"
        stickyPlacement = forzaAd.aatPlacement

        bannerItem.adHolder.setOnClickListener { onClickListener(forzaAd) }

        if (stickyPlacement != null) bannerItem.showAd() else bannerItem.hideAd()
        // Reuses the resume path to attach the new placement view at once.
        onResume()
    }
}
