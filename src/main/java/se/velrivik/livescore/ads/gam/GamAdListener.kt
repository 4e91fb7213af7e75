package se.velrivik.livescore.ads.gam

// R8 names read by use: b_2 = AdListener, l = LoadAdError; logger j.a.a = Timber (g(tag) = tag, a(...) = d)
import com.google.android.gms.ads.AdListener as b_2
import com.google.android.gms.ads.LoadAdError as l

import timber.log.Timber as a

/**
 * Open so a loader can override callbacks; overrides should call super to keep the log line tagged
 * with placement and ad unit.
 */
open class GamAdListener(private val adUnitId: String, private val tag: String) : b_2() {

    override fun onAdFailedToLoad(error: l) {
        a.tag(tag).d("onAdFailedToLoad, error = $error, adUnitId = $adUnitId")
    }

    override fun onAdImpression() {
        a.tag(tag).d("onAdImpression, adUnitId = $adUnitId")
    }

    override fun onAdLoaded() {
        a.tag(tag).d("onAdLoaded, adUnitId = $adUnitId")
    }

    override fun onAdOpened() {
        a.tag(tag).d("onAdOpened, adUnitId = $adUnitId")
    }
}
