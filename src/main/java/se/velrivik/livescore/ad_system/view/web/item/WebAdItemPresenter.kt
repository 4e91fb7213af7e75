/*
 * Declares the presenter contract for a web ad. setUpAd configures and loads a WebViewAd, and the
 * header and visibility calls are re-declared from AdHolderPresenter.
 */
package se.velrivik.livescore.ad_system.view.web.item

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.image_loader.ImageLoader

interface WebAdItemPresenter : AdHolderPresenter {
    /**
     * transparentBackground defaults to false, so callers that omit it keep the web view's
     * existing background.
     */
    fun setUpAd(forzaAd: ForzaAd.WebViewAd, onDisplayListener: () -> Unit, forceLoad: Boolean, transparentBackground: Boolean = false)
    override fun setHeaderIcon(imageLoader: ImageLoader, url: String?)
    override fun hideAd()
    override fun showHeader()
    override fun hideHeader()
}
