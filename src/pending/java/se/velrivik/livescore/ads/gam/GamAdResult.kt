package se.velrivik.livescore.ads.gam

import com.google.android.gms.ads.formats.h_2
import com.google.android.gms.ads.formats.j_2
import com.google.android.gms.ads.w.e_2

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
