/*
 * Adapts a Google Mobile Ads native custom template ad to the ad system's tracker interface by
 * forwarding click and impression tracking straight to that ad.
 */
package se.velrivik.livescore.ads.gam

import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import se.velrivik.livescore.ad_system.analytics.GamAdTrackerWrapper as AdSystemTracker

class GamAdTracker(private val gamAd: NativeCustomTemplateAd) : AdSystemTracker {
    override fun trackClick(message: String) {
        gamAd.performClick(message)
    }

    override fun trackImpression() {
        gamAd.recordImpression()
    }
}
