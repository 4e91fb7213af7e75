/*
 * Presenter contract for a video ad slot, adding video setup to the ad holder's header and
 * visibility operations.
 */
package se.velrivik.livescore.ad_system.view.video

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.image_loader.ImageLoader

interface VideoAdPresenter : AdHolderPresenter {
    override fun hideAd()

    override fun hideHeader()

    override fun setHeaderIcon(imageLoader: ImageLoader, iconUrl: String?)

    /**
     * Places the ad's video and routes clicks to onClickListener with this ad.
     */
    fun setUpAd(forzaAd: ForzaAd.VideoAd, onClickListener: (ForzaAd) -> Unit)

    override fun showHeader()
}
