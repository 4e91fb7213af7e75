/*
 * Adapts a NativeCustomTemplateAd to the GamAdTrackerWrapper interface by forwarding each click,
 * with its message, and each impression to the wrapped ad, holding no other state.
 */
package se.velrivik.livescore.ads.gam

import com.google.android.gms.ads.formats.NativeCustomTemplateAd

import se.velrivik.livescore.ad_system.analytics.GamAdTrackerWrapper

public class SimpleGamAdTracker : GamAdTrackerWrapper {

    private final val gamAd: NativeCustomTemplateAd

    public constructor(gamAd: NativeCustomTemplateAd) {
        this.gamAd = gamAd
    }

    override public fun trackClick(message: String) {
        gamAd.performClick(message)
    }

    override public fun trackImpression() {
        gamAd.recordImpression()
    }

}
