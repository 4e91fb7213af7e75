/*
 * Contract for presenting an image ad: setUpAd fills and shows it and reports clicks with that ad,
 * while the other members restate those inherited from AdHolderPresenter.
 */
package se.velrivik.livescore.ad_system.view.image

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.image_loader.ImageLoader

interface ImageAdPresenter : AdHolderPresenter {

    fun setUpAd(forzaAd: ForzaAd.ImageAd, onClickListener: (ForzaAd.ImageAd) -> Unit)

    override fun hideAd()

    override fun hideHeader()

    override fun setHeaderIcon(imageLoader: ImageLoader, url: String?)

    override fun showHeader()
}
