/*
 * Passes impression and click tracking straight to the wrapped NativeCustomFormatAd. The click
 * message goes through as the asset name given to performClick.
 */
package se.velrivik.livescore.ad_system.analytics

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

internal class SimpleGamAdTracker(private val gamAd: NativeCustomFormatAd) : GamAdTrackerWrapper {
    override fun trackImpression() {
        gamAd.recordImpression()
    }

    override fun trackClick(message: String) {
        gamAd.performClick(message)
    }
}
