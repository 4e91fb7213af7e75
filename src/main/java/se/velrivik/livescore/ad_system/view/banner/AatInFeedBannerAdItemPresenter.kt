/*
 * Shows an in-feed banner layout carried by the ad inside a banner item. setUpAd adds the layout
 * to the holder and shows the item, or hides it when there is no layout. onPause and onResume only
 * log. onDestroy destroys the layout and then empties its parent.
 */
package se.velrivik.livescore.ad_system.view.banner

import android.view.ViewGroup
import com.taltator.addapptr.BannerPlacementLayout
import logging.Logger
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenterDelegate

/**
 * Removes every child of the parent, not only this layout.
 */
fun BannerPlacementLayout.removeFromParent() {
    (parent as? ViewGroup)?.removeAllViews()
}

class AatInFeedBannerAdItemPresenter(
    private val bannerItem: BannerAdItem
) : BannerAdItemPresenter<ForzaAd.AatInFeedBanner>, AdHolderPresenter by AdHolderPresenterDelegate(bannerItem) {

    private var bannerLayout: BannerPlacementLayout? = null

    override fun onDestroy() {
        Logger.log("Banner presenter onDestroy  ${hashCode()}")
        bannerLayout?.destroy()
        bannerLayout?.removeFromParent()
    }

    override fun onPause() {
        Logger.log("Banner presenter onPause  ${hashCode()}")
    }

    override fun onResume() {
        Logger.log("Banner presenter onResume ${hashCode()}")
    }

    override fun setUpLayoutParams() {
        bannerItem.setTransparentBackground()
        bannerItem.wrapBannerContent()
    }

    override fun setUpAd(forzaAd: ForzaAd.AatInFeedBanner, onClickListener: (ForzaAd) -> Unit) {
        val adTag = "aat_banner_ad_${forzaAd.requestTimeStamp}"
        bannerLayout = forzaAd.bannerLayout
        bannerItem.adHolder.setOnClickListener { onClickListener(forzaAd) }

        // A null layout hides the item and adds no content.
        bannerLayout?.also { layout ->
            bannerItem.addContentView(adTag, layout)
            bannerItem.showAd()
        } ?: bannerItem.hideAd()
    }
}
