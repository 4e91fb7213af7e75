/*
 * Serves AdMob native custom-event requests through an AATKit native placement. requestNativeAd
 * initializes the adapter from the server parameter, creates a placement named for the native ad
 * type, attaches a listener built with the context's resources and reloads it. When AATKit reports
 * an ad, the listener wraps the placement, its native ad and those resources in
 * AddapptrNativeAdMapper and hands that to the stored AdMob listener; no-fill becomes an
 * ERROR_CODE_NO_FILL failure.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.Context
import android.content.res.Resources
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.NativeMediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventNative
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AdType
import com.taltator.addapptr.NativeAdPlacement
import com.taltator.addapptr.NativePlacementListener
import com.taltator.addapptr.Placement

class AddapptrEventNativeAd : CustomEventNative {
    private var listener: CustomEventNativeListener? = null

    /**
     * Replaced by each requestNativeAd call; onHaveAd reads this field rather than its own
     * placement argument.
     */
    private var placement: NativeAdPlacement? = null

    private fun createAATKitListener(resources: Resources): NativePlacementListener {
        return object : NativePlacementListener {
            override fun onHaveAd(pl: Placement) {
                // Stops without any callback if the field is null or the placement returns no
                // native ad.
                val currentPlacement = placement ?: return
                currentPlacement.getNativeAd()?.let { nativeAd ->
                    val mapper = AddapptrNativeAdMapper(placement = currentPlacement,
                            nativeAd = nativeAd,
                            resources = resources)
                    listener?.onAdLoaded(mapper)
                }
            }

            override fun onResumeAfterAd(placement: Placement) {
                listener?.onAdClosed()
            }

            /**
             * A pause for the ad counts as a click followed by leaving the application.
             */
            override fun onPauseForAd(placement: Placement) {
                listener?.onAdClicked()
                listener?.onAdLeftApplication()
            }

            override fun onNoAd(placement: Placement) {
                listener?.onAdFailedToLoad(AdError(AdRequest.ERROR_CODE_NO_FILL,
                        "AATKit couldn't load ad",
                        "sdk-vendor.example"))
            }
        }
    }

    override fun requestNativeAd(context: Context,
                                 listener: CustomEventNativeListener,
                                 serverParameter: String?,
                                 nativeMediationAdRequest: NativeMediationAdRequest,
                                 customEventExtras: Bundle?) {
        val serverParameterJson = AATKitAdmobAdapter.createConfigJson(serverParameter ?: EMPTY_JSON)
        AATKitAdmobAdapter.initializeIfNeeded(serverParameterJson, context)

        // A null server parameter becomes empty JSON; if createNativeAdPlacement returns null, no
        // listener is set, nothing reloads and no callback follows.
        placement = AATKit.createNativeAdPlacement(AATKitAdmobAdapter.getPlacementName(serverParameterJson, AdType.NATIVE), true)?.apply {
            setListener(createAATKitListener(context.resources))
        }
        placement?.reload()

        this.listener = listener
    }

    /**
     * Lifecycle calls are not forwarded here, unlike the banner and interstitial classes, which
     * pass them to AATKitAdmobAdapter.
     */
    override fun onDestroy() {}
    override fun onPause() {}
    override fun onResume() {}

    companion object {
        const val EMPTY_JSON = "{}"
    }
}
