package se.velrivik.livescore.ads.gam

import android.view.ViewGroup

import com.google.android.gms.ads.AdLoader as b_2
import com.google.android.gms.ads.formats.UnifiedNativeAd as k
import timber.log.Timber

class VideoAdController(
    private val adContainer: ViewGroup
) {
    private fun handleBanner(unifiedNativeAd: k) {
        // Loaded ads are only logged under a fixed tag, and nothing is rendered.
        // R8 logger g.a.b_2 read as Timber (tag, then a debug line)
        Timber.tag("LOLZ").d("uni=" + unifiedNativeAd)
    }

    fun appendToBuilder(builder: b_2.Builder): b_2.Builder {
        builder.forUnifiedNativeAd(object : k.OnUnifiedNativeAdLoadedListener{
            override fun onUnifiedNativeAdLoaded(unifedNativeAd: k) {
                handleBanner(unifedNativeAd)
            }
        })

        return builder
    }
}
