/*
 * Contract for filling a programmatic ad item from a ProgrammaticAd, redeclaring the holder
 * presenter's header and hide operations alongside it.
 */
package se.velrivik.livescore.ad_system.view.programmatic

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.image_loader.ImageLoader

interface ProgrammaticAdItemPresenter : AdHolderPresenter {

    /**
     * The default listener ignores clicks, so callers may omit it.
     */
    fun setUpAd(ad: ForzaAd.ProgrammaticAd, onClickListener: (ForzaAd) -> Unit = {})

    override fun hideAd()
    override fun hideHeader()
    override fun setHeaderIcon(imageLoader: ImageLoader, url: String?)
    override fun showHeader()
}
