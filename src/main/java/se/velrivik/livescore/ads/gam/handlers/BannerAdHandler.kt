/*
 * Shows a loaded publisher banner inside a given container. appendToBuilder registers a listener
 * with an AdLoader.Builder for the configured sizes. When a banner arrives, handleBanner replaces
 * the container's children with it, paints the background colour, picks a height from dimension
 * resources based on the banner's reported size, and makes the container visible. The container
 * stays in whatever visibility state it had until a banner loads.
 */
package se.velrivik.livescore.ads.gam.handlers

import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener

import se.velrivik.livescore.R

public class BannerAdHandler {

    private final val adContainer: ViewGroup

    private final val adSizes: Array<AdSize>

    public final val bgColor: Int

    public constructor(adContainer: ViewGroup,
            adSizes: Array<AdSize>,
            @ColorInt bgColor: Int) {
        this.adContainer = adContainer
        this.adSizes = adSizes
        this.bgColor = bgColor
    }

    private fun handleBanner(publisherAdView: PublisherAdView) {
        adContainer.setBackgroundColor(bgColor)
        // Clearing first means a second load replaces the earlier banner instead of stacking both
        // in the container.
        adContainer.removeAllViews()
        adContainer.addView(publisherAdView)
        val adSize = publisherAdView.getAdSize()
        // Only AdSize.MEDIUM_RECTANGLE gets the medium rectangle height; AdSize.BANNER and every
        // other size use the banner height.
        val height = if (adSize == AdSize.BANNER) {
            adContainer.getResources().getDimensionPixelSize(R.dimen.banner_ad_height)
        } else {
            if (adSize == AdSize.MEDIUM_RECTANGLE) {
                adContainer.getResources().getDimensionPixelSize(R.dimen.medium_rectangle_ad_height)
            } else {
                adContainer.getResources().getDimensionPixelSize(R.dimen.banner_ad_height)
            }
        }
        // A container without layout params gets new MATCH_PARENT-wide ones; otherwise only the
        // height changes, so the parent's params type and width are kept.
        if (adContainer.getLayoutParams() == null) {
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            adContainer.setLayoutParams(params)
        } else {
            adContainer.getLayoutParams().height = height
        }
        adContainer.setVisibility(View.VISIBLE)
    }

    public fun appendToBuilder(builder: AdLoader.Builder): AdLoader.Builder {
        builder.forPublisherAdView(object : OnPublisherAdViewLoadedListener {
            override public fun onPublisherAdViewLoaded(publisherAdView: PublisherAdView) {
                handleBanner(publisherAdView)
            }
        }, *adSizes)
        return builder
    }

}
