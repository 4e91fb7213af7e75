/*
 * Implements AdHolderPresenter by forwarding calls to an AdHolderItem. Only setHeaderIcon has its
 * own logic, where it chooses between clearing the header icon and loading it through the given
 * ImageLoader.
 */
package se.velrivik.livescore.ad_system.view.ad_holder

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest

class AdHolderPresenterDelegate(
        private val adHolderItem: AdHolderItem
) : AdHolderPresenter {

    override fun hideAd() {
        adHolderItem.hideAd()
    }

    override fun hideHeader() {
        adHolderItem.hideHeader()
    }

    override fun setContentHeight(height: Int) {
        adHolderItem.adHolder.root
    }

    override fun setHeaderIcon(imageLoader: ImageLoader, url: String?) {
        // A null or empty URL hides the icon, cancels any request tied to that view and then
        // clears its drawable, in that order.
        if (url.isNullOrEmpty()) {
            adHolderItem.hideHeaderIcon()
            imageLoader.cancelRequest(adHolderItem.headerIconView)
            adHolderItem.setHeaderIconDrawable(null)
        } else {
            // Otherwise the icon is made visible first, then a forceLoading request for url is
            // loaded into the header icon view.
            adHolderItem.showHeaderIcon()
            imageLoader.load(
                    ImageRequest.Builder()
                            .from(url)
                            .into(adHolderItem.headerIconView)
                            .forceLoading()
                            .build()
            )
        }
    }

    override fun setHeaderText(text: String) {
        adHolderItem.setHeaderText(text)
    }

    override fun setHideButtonClickListener(listener: () -> Unit) {
        adHolderItem.setHideButtonClickListener(listener)
    }

    override fun showHeader() {
        adHolderItem.showHeader()
    }

}
