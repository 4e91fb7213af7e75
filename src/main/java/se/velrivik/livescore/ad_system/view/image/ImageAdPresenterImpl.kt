/*
 * Fills an image ad item from the ad model and shows it; other presenter calls are delegated to
 * AdHolderPresenterDelegate.
 */
package se.velrivik.livescore.ad_system.view.image

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenterDelegate

class ImageAdPresenterImpl(private val imageAdItem: ImageAdItem) : ImageAdPresenter, AdHolderPresenter by AdHolderPresenterDelegate(imageAdItem) {

    override fun setUpAd(forzaAd: ForzaAd.ImageAd, onClickListener: (ForzaAd.ImageAd) -> Unit) {

        // Re-shown first so an icon hidden by an earlier ad returns; it is hidden again below if
        // the ad has no header image.
        imageAdItem.showHeaderIcon()

        forzaAd.headerImage?.let {
            imageAdItem.setHeaderIconDrawable(it)
        } ?: imageAdItem.hideHeaderIcon()

        forzaAd.mainImage?.let {
            imageAdItem.setAdDrawable(it)
        }

        imageAdItem.addContentView("image_ad", imageAdItem.view)

        imageAdItem.setOnClickListener {
            onClickListener(forzaAd)
        }
        imageAdItem.showAd()

    }
}
