/*
 * Shows a publisher banner ad inside a given container once it loads. appendToBuilder registers
 * the load callback and the accepted sizes on a caller's AdLoader.Builder, so it must run before
 * that builder builds its loader. handleBanner then runs from that callback.
 */
package se.velrivik.livescore.ads.gam

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener

class BannerAdController(
    private val adContainer: ViewGroup,
    private val adSizes: Array<AdSize>,
    val bgColor: Int
) {
    private fun handleBanner(banner: PublisherAdView) {
        adContainer.setBackgroundColor(bgColor)
        // Clearing first means a later banner replaces the previous one instead of stacking beside
        // it.
        adContainer.removeAllViews()
        adContainer.addView(banner)
        adContainer.visibility = View.VISIBLE
    }

    /**
     * The adSizes array is spread into varargs, so the listener fires for a banner of any listed
     * size.
     */
    fun appendToBuilder(builder: AdLoader.Builder): AdLoader.Builder = builder.forPublisherAdView(object : OnPublisherAdViewLoadedListener {
        override fun onPublisherAdViewLoaded(banner: PublisherAdView) {
            handleBanner(banner)
        }
    }, *adSizes)
}
