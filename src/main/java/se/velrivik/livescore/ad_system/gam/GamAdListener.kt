/*
 * Logs ad load, open, impression and load-failure callbacks under the given tag, and each message
 * names the ad unit id. The class is open, so it can be subclassed.
 */
package se.velrivik.livescore.ad_system.gam

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import logging.Logger

open class GamAdListener(
    private val adUnitId: String,
    private val tag: String
) : AdListener() {

    override fun onAdLoaded() {
        Logger.tag(tag).debug("onAdLoaded, adUnitId = $adUnitId")
    }

    /**
     * Only a failure logs at error level, and the message includes the LoadAdError's string form.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        Logger.tag(tag).error("onAdFailedToLoad, error = $error, adUnitId = $adUnitId")
    }

    override fun onAdOpened() {
        Logger.tag(tag).debug("onAdOpened, adUnitId = $adUnitId")
    }

    override fun onAdImpression() {
        Logger.tag(tag).debug("onAdImpression, adUnitId = $adUnitId")
    }
}
