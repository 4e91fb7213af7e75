package se.velrivik.livescore.ads.gam

import com.google.android.gms.ads.b_2
import com.google.android.gms.ads.l

import j.a.a

/**
 * Open so a loader can override callbacks; overrides should call super to keep the log line tagged
 * with placement and ad unit.
 */
open class GamAdListener(private val adUnitId: String, private val tag: String) : b_2() {

    override fun onAdFailedToLoad(error: l) {
        a.g(tag).a("onAdFailedToLoad, error = $error, adUnitId = $adUnitId")
    }

    override fun onAdImpression() {
        a.g(tag).a("onAdImpression, adUnitId = $adUnitId")
    }

    override fun onAdLoaded() {
        a.g(tag).a("onAdLoaded, adUnitId = $adUnitId")
    }

    override fun onAdOpened() {
        a.g(tag).a("onAdOpened, adUnitId = $adUnitId")
    }
}
