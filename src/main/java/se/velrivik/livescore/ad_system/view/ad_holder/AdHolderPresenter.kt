/*
 * Contract for driving an ad container: ad and header visibility, header text, icon from a URL,
 * content height and hide callback.
 */
package se.velrivik.livescore.ad_system.view.ad_holder

import se.velrivik.livescore.image_loader.ImageLoader

interface AdHolderPresenter {

    fun hideAd()

    fun hideHeader()

    fun setContentHeight(height: Int)

    fun setHeaderIcon(imageLoader: ImageLoader, url: String?)

    fun setHeaderText(text: String)

    fun setHideButtonClickListener(listener: () -> Unit)

    fun showHeader()
}
