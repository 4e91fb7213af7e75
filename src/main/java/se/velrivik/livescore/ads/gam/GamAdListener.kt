/*
 * Logs Google Mobile Ads load, failure, impression and open callbacks at debug level under the
 * given Timber tag, each with the ad unit id. The class is open so loaders can subclass it and
 * call super to keep the log.
 */
package se.velrivik.livescore.ads.gam

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import timber.log.Timber

open class GamAdListener(private val adUnitId: String, private val tag: String) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.tag(tag).d("onAdFailedToLoad, error = $error, adUnitId = $adUnitId")
    }

    override fun onAdImpression() {
        Timber.tag(tag).d("onAdImpression, adUnitId = $adUnitId")
    }

    override fun onAdLoaded() {
        Timber.tag(tag).d("onAdLoaded, adUnitId = $adUnitId")
    }

    override fun onAdOpened() {
        Timber.tag(tag).d("onAdOpened, adUnitId = $adUnitId")
    }
}
