/*
 * Inflates a layout for a loaded unified native ad, fills its views and places it in a given
 * container. appendToBuilder gives the builder a listener, and each loaded ad runs through
 * handleUnifiedNativeAd. That method stores the ad, inflates layoutResource, has
 * populateUnifiedNativeAdView bind and fill the views, then swaps the result into the container at
 * wrap-content height. When the container is an AdCard, its inner R.id.card_view group receives
 * the ad instead of the card itself.
 */
package se.velrivik.livescore.ads.gam.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.formats.b

import se.velrivik.livescore.R
import se.velrivik.livescore.ads.AdCard

public class UnifiedNativeAdHandler {

    private final val layoutInflater: LayoutInflater

    private final val adContainer: ViewGroup

    private final val layoutResource: Int

    /**
     * Null until the first ad loads; each later load overwrites it with the newest ad.
     */
    public var unifiedNativeAd: UnifiedNativeAd? = null

    public constructor(layoutInflater: LayoutInflater,
            adContainer: ViewGroup,
            layoutResource: Int) {
        this.layoutInflater = layoutInflater
        this.adContainer = adContainer
        this.layoutResource = layoutResource
    }

    private fun handleUnifiedNativeAd(unifiedNativeAd: UnifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd
        // The cast requires the root of layoutResource to be a UnifiedNativeAdView, otherwise a
        // ClassCastException is thrown.
        val adView = layoutInflater.inflate(layoutResource, null) as UnifiedNativeAdView
        populateUnifiedNativeAdView(unifiedNativeAd, adView)
        // An AdCard hosts the ad inside its inner card view
        val container = if (adContainer is AdCard) {
            adContainer.findViewById<ViewGroup>(R.id.card_view)
        } else {
            adContainer
        }
        container.removeAllViews()
        container.addView(adView)
        // WRAP_CONTENT lets the container follow the inflated ad's height rather than a fixed
        // size.
        if (container.getLayoutParams() == null) {
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            container.setLayoutParams(params)
        } else {
            container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        container.setVisibility(View.VISIBLE)
    }

    private fun populateUnifiedNativeAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.setImageView(adView.findViewById(R.id.ad_image))
        adView.setBodyView(adView.findViewById(R.id.ad_body))
        adView.setMediaView(adView.findViewById(R.id.ad_media))
        val headline = nativeAd.e()
        // Each text view is filled and shown only when its value is non-null; a null leaves it as
        // the layout declares it.
        if (headline != null) {
            (adView.getHeadlineView() as TextView).setText(headline)
            adView.getHeadlineView().setVisibility(View.VISIBLE)
        }
        val body = nativeAd.c()
        if (body != null) {
            (adView.getBodyView() as TextView).setText(body)
            adView.getBodyView().setVisibility(View.VISIBLE)
        }
        val callToAction = nativeAd.d()
        if (callToAction != null) {
            (adView.getCallToActionView() as TextView).setText(callToAction)
            adView.getCallToActionView().setVisibility(View.VISIBLE)
        }
        // The media view is shown when k().b() is true and the layout has one; otherwise the first
        // entry of g(), if any, is drawn into the image view.
        if (nativeAd.k().b() && adView.getMediaView() != null) {
            adView.getMediaView().setVisibility(View.VISIBLE)
        } else {
            val image: b.b_2? = nativeAd.g().firstOrNull()
            if (image != null) {
                (adView.getImageView() as ImageView).setImageDrawable(image.a())
                adView.getImageView().setVisibility(View.VISIBLE)
            }
        }
        adView.setNativeAd(nativeAd)
    }

    public fun appendToBuilder(builder: AdLoader.Builder): AdLoader.Builder {
        // Each ad the listener receives is routed to handleUnifiedNativeAd; returning the builder
        // allows chained calls.
        builder.a(object : UnifiedNativeAd.b {
            override public fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                handleUnifiedNativeAd(unifiedNativeAd)
            }
        })
        return builder
    }

}
