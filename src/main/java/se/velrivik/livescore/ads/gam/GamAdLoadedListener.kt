/*
 * Callback for a loaded GAM custom template ad, with one method per ad kind, each defaulting to a
 * no-op.
 */
package se.velrivik.livescore.ads.gam

import com.google.android.gms.ads.formats.NativeCustomTemplateAd

interface GamAdLoadedListener {
    fun gamImageAdLoaded (nativeAd: NativeCustomTemplateAd) {}
    fun gamNativeAdLoaded(nativeAd: NativeCustomTemplateAd) {}
    fun gamWebAdLoaded   (nativeAd: NativeCustomTemplateAd) {}
}
