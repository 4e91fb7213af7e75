package se.velrivik.livescore.ads.gam

import android.view.ViewGroup

import com.google.android.gms.ads.b_2
import com.google.android.gms.ads.formats.k

class VideoAdController(
    private val adContainer: ViewGroup
) {
    private fun handleBanner(unifiedNativeAd: k) {
        // Loaded ads are only logged under a fixed tag, and nothing is rendered.
        g.a.b_2.a("LOLZ").a("uni=" + unifiedNativeAd)
    }

    fun appendToBuilder(builder: b_2.Builder): b_2.Builder {
        builder.a(object : k.OnUnifiedNativeAdLoadedListener{
            override fun onUnifiedNativeAdLoaded(unifedNativeAd: k) {
                handleBanner(unifedNativeAd)
            }
        })

        return builder
    }
}
