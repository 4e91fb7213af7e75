/*
 * Shows a Google native ad inside a given container. appendToBuilder registers a load listener on
 * an AdLoader.Builder, and each loaded ad goes to handleUnifiedNativeAd. That method destroys the
 * previously held ad, inflates a fresh ad view, fills it and swaps it into the container.
 * unifiedNativeAd is the one piece of shared state: it holds the ad currently on screen.
 */
package se.velrivik.livescore.ads.gam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.formats.UnifiedNativeAd

import se.velrivik.livescore.R

class UnifiedNativeAdController(private val layoutInflater: LayoutInflater, private val adContainer: ViewGroup) {
    var unifiedNativeAd: UnifiedNativeAd? = null

    /**
     * The previous ad is destroyed before the field is overwritten, so only the ad currently shown
     * is held. The ad_unified layout root must be a UnifiedNativeAdView or the cast throws; with a
     * null parent, the root's layout_* attributes are not applied.
     */
    private fun handleUnifiedNativeAd(unifiedNativeAd: UnifiedNativeAd) {
        this.unifiedNativeAd?.destroy()
        this.unifiedNativeAd = unifiedNativeAd
        val adView = layoutInflater.inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
        populateUnifiedNativeAdView(unifiedNativeAd, adView)
        with(adContainer) {
            removeAllViews()
            addView(adView)
            visibility = View.VISIBLE
        }
    }

    /**
     * Asset views are assigned before setNativeAd runs, so the ad is bound with them in place. A
     * null headline or call to action, or an empty image list, leaves that view as the layout
     * defines it. Only the first image is shown.
     */
    private fun populateUnifiedNativeAdView(nativeAd: UnifiedNativeAd, adView : UnifiedNativeAdView) {
        // Set views
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.imageView = adView.findViewById(R.id.ad_image)

        // Object mapping
        nativeAd.headline?.let {
            (adView.headlineView as TextView).text = it
            adView.headlineView.visibility = View.VISIBLE
        }

        nativeAd.callToAction?.let {
            (adView.callToActionView as TextView).text = it
            adView.callToActionView.visibility = View.VISIBLE
        }

        nativeAd.images.firstOrNull()?.let {
            (adView.imageView as ImageView).setImageDrawable(it.drawable)
            adView.imageView.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)
    }

    /**
     * Mutates the given builder and returns that same instance, so calls can be chained.
     */
    fun appendToBuilder(builder: AdLoader.Builder): AdLoader.Builder {
        builder.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
            override fun onUnifiedNativeAdLoaded(unifedNativeAd: UnifiedNativeAd) {
                handleUnifiedNativeAd(unifedNativeAd)
            }
        })

        return builder
    }
}
