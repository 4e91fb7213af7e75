/*
 * Drives a banner ad inside an ad holder. setUpLayoutParams styles the holder, and setUpAd swaps
 * in the AdManagerAdView carried by a ForzaAd.BannerAd. The lifecycle callbacks then forward
 * pause, resume and destroy to whichever view is current. The mutable adView field is the state
 * they share. The rest of AdHolderPresenter is delegated to an AdHolderPresenterDelegate built
 * from the same item.
 */
package se.velrivik.livescore.ad_system.view.banner

import com.google.android.gms.ads.admanager.AdManagerAdView
import logging.Logger
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenterDelegate

class BannerAdItemPresenterImpl(adHolderItem: BannerAdItem) :
    BannerAdItemPresenter<ForzaAd.BannerAd>, AdHolderPresenter by AdHolderPresenterDelegate(adHolderItem) {

    /**
     * Keeps the item typed as BannerAdItem, so banner-specific calls such as wrapBannerContent can
     * reach it.
     */
    private val bannerAdItem = adHolderItem

    var adView: AdManagerAdView? = null

    override fun setUpLayoutParams() {
        bannerAdItem.setTransparentBackground()
        bannerAdItem.wrapBannerContent()
    }

    override fun setUpAd(forzaAd: ForzaAd.BannerAd, onClickListener: (ForzaAd) -> Unit) {
        // The outgoing view is paused, and destroyed unless it is the incoming one, before the
        // reference is replaced. After this, onResume and onDestroy reach only the new view.
        adView?.pause()
        // The identity check keeps a re-delivered ad from destroying the very view it is about to
        // show again.
        if (adView !== forzaAd.adView) adView?.destroy()
        adView = forzaAd.adView
        // If the ad carries no view, nothing is added, no click listener is set and showAd is not
        // called.
        adView?.apply {
            // The content key includes the request time stamp, so each request gets its own name,
            // e.g. "banner_ad_42".
            bannerAdItem.addContentView("banner_ad_${forzaAd.requestTimeStamp}", this)
            bannerAdItem.adHolder.setOnClickListener {
                onClickListener(forzaAd)
            }
            bannerAdItem.showAd()
        }
    }

    override fun onResume() {
        adView?.resume()
        Logger.log("Banner presenter onResume")
    }

    override fun onPause() {
        adView?.pause()
        Logger.log("Banner presenter onPause")
    }

    override fun onDestroy() {
        adView?.destroy()
        Logger.log("Banner presenter onDestroy")
    }
}
