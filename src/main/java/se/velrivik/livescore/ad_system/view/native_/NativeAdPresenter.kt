/*
 * Contract for presenting a native ad: setUpAd fills and shows it and passes the ad to the
 * callback as a ClickableAd on click; the rest restates AdHolderPresenter members.
 */
package se.velrivik.livescore.ad_system.view.native_

import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.image_loader.ImageLoader

interface NativeAdPresenter : AdHolderPresenter {

    fun setUpAd(forzaAd: ForzaAd.NativeAd, onClickListener: (ClickableAd) -> Unit)

    override fun hideAd()

    override fun hideHeader()

    override fun setHeaderIcon(imageLoader: ImageLoader, url: String?)

    override fun showHeader()
}
