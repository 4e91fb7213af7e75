package se.velrivik.livescore.ads.gam

// R8 names of the ads SDK read by the kinds they hold: a custom template ad, a programmatic (native)
// ad and a banner view
import com.google.android.gms.ads.formats.NativeCustomTemplateAd as h_2
import com.google.android.gms.ads.formats.UnifiedNativeAd as j_2
import com.google.android.gms.ads.doubleclick.PublisherAdView as e_2

/**
 * The class is sealed, so a when over it covers every case. NoAd is a single object with no data.
 */
sealed class GamAdResult {

    sealed class AdAvailable : GamAdResult() {

        data class Programmatic(
            val ad: j_2,
        ) : AdAvailable()

        data class CustomTemplate(
            val ad: h_2,
        ) : AdAvailable()

        data class Banner(
            val ad: e_2,
        ) : AdAvailable()

    }

    object NoAd : GamAdResult()

}
