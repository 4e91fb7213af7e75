package se.velrivik.livescore.ads.gam

import android.view.View
import android.view.ViewGroup
// R8 names of the ads SDK read by what the code does with them: the banner view, the ad loader, the
// banner sizes and the banner callback
import com.google.android.gms.ads.doubleclick.PublisherAdView as e_2
import com.google.android.gms.ads.AdLoader as b_2
import com.google.android.gms.ads.AdSize as d_2
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener as j

class BannerAdController(
    private val adContainer: ViewGroup,
    private val adSizes: Array<d_2>,
    val bgColor: Int
) {
    private fun handleBanner(banner: e_2) {
        adContainer.setBackgroundColor(bgColor)
        // Clears any earlier banner so only the newest is shown; the container becomes visible
        // only after one loads.
        adContainer.removeAllViews()
        adContainer.addView(banner as View)
        adContainer.visibility = View.VISIBLE
    }

    /**
     * One listener is registered for every size in adSizes.
     */
    fun appendToBuilder(builder: b_2.Builder): b_2.Builder = builder.forPublisherAdView(object : j {
        override fun onPublisherAdViewLoaded(banner: e_2) {
            handleBanner(banner)
        }
    }, *adSizes)
}
