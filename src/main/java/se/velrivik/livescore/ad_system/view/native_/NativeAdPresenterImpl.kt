/*
 * Copies a native ad's image and text into its item, attaches it to the holder and shows it; other
 * presenter calls go to AdHolderPresenterDelegate.
 */
package se.velrivik.livescore.ad_system.view.native_

import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenterDelegate

class NativeAdPresenterImpl(private val nativeAdItem: NativeAdItem) : NativeAdPresenter, AdHolderPresenter by AdHolderPresenterDelegate(nativeAdItem) {

    override fun setUpAd(forzaAd: ForzaAd.NativeAd, onClickListener: (ClickableAd) -> Unit) {

        // A null image is passed on, clearing any drawable left from an earlier ad.
        nativeAdItem.setUpImage(forzaAd.image)
        nativeAdItem.setUpText(forzaAd.text)

        nativeAdItem.addContentView("native_ad", nativeAdItem.view)

        nativeAdItem.setOnClickListener {
            onClickListener(forzaAd)
        }
        nativeAdItem.showAd()
    }
}
