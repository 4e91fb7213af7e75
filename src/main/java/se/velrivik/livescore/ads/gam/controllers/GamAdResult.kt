/*
 * Ad request outcome: AdAvailable wraps the loaded NativeCustomTemplateAd, while NoAd carries
 * nothing.
 */
package se.velrivik.livescore.ads.gam.controllers

import com.google.android.gms.ads.formats.NativeCustomTemplateAd

sealed class GamAdResult {
    data class AdAvailable(val ad: NativeCustomTemplateAd) : GamAdResult()

    object NoAd : GamAdResult()
}
