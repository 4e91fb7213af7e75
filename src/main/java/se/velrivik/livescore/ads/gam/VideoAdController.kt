/*
 * Registers a unified native ad listener on an AdLoader.Builder, and each loaded ad is only
 * written to the Timber debug log.
 */
package se.velrivik.livescore.ads.gam

import android.view.ViewGroup

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.UnifiedNativeAd
import timber.log.Timber

class VideoAdController(
    private val adContainer: ViewGroup
) {
    private fun handleBanner(unifiedNativeAd: UnifiedNativeAd) {
        Timber.tag("LOLZ").d("uni=" + unifiedNativeAd)
    }

    /**
     * Adds the listener to the given builder and returns the same builder for chaining.
     */
    fun appendToBuilder(builder: AdLoader.Builder): AdLoader.Builder {
        builder.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
            override fun onUnifiedNativeAdLoaded(unifedNativeAd: UnifiedNativeAd) {
                handleBanner(unifedNativeAd)
            }
        })

        return builder
    }
}
