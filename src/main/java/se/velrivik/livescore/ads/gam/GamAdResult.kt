/*
 * Models the outcome of an ad request. The result is either no ad, or one of three available
 * kinds, and each kind wraps a Google Mobile Ads object.
 */
package se.velrivik.livescore.ads.gam

import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.doubleclick.PublisherAdView

sealed class GamAdResult {

    sealed class AdAvailable : GamAdResult() {

        data class Programmatic(
            val ad: UnifiedNativeAd,
        ) : AdAvailable()

        data class CustomTemplate(
            val ad: NativeCustomTemplateAd,
        ) : AdAvailable()

        data class Banner(
            val ad: PublisherAdView,
        ) : AdAvailable()

    }

    /**
     * A singleton, so every empty result is the same instance and can be matched with `is` or
     * `==`.
     */
    object NoAd : GamAdResult()

}
