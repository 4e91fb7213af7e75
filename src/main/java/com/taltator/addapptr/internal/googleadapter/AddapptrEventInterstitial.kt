/*
 * Serves AdMob interstitial custom-event requests through an AATKit fullscreen placement.
 * requestInterstitialAd stores the context and listener, initializes the adapter from the server
 * parameter and reloads a placement named for the fullscreen ad type; the placement listener
 * reports load, open, close and no-fill to the stored listener. showInterstitial acts only after a
 * request has created the placement, and onPause and onResume reach AATKitAdmobAdapter only once a
 * context is stored.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.Context
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AdType
import com.taltator.addapptr.FullscreenPlacement
import com.taltator.addapptr.FullscreenPlacementListener
import com.taltator.addapptr.Placement

class AddapptrEventInterstitial : CustomEventInterstitial {
    private var fullscreenPlacement: FullscreenPlacement? = null
    private var context: Context? = null
    private var listener: CustomEventInterstitialListener? = null
    private var serverParameter: String? = null

    /**
     * Destroys adapter state through the same AATKitAdmobAdapter.destroy the other ad types call;
     * the placement field itself is left in place.
     */
    override fun onDestroy() {
        AATKitAdmobAdapter.destroy()
    }

    override fun onPause() {
        context?.let { AATKitAdmobAdapter.pause(it) }
    }

    override fun onResume() {
        context?.let { AATKitAdmobAdapter.resume(it) }
    }

    override fun requestInterstitialAd(context: Context, listener: CustomEventInterstitialListener,
                                       serverParameter: String?, mediationAdRequest: MediationAdRequest,
                                       customEventExtras: Bundle?) {
        this.context = context
        this.serverParameter = serverParameter
        this.listener = listener

        // A null parameter becomes an empty JSON object, and initialization happens before the
        // placement is created.
        val serverParameterJson = AATKitAdmobAdapter.createConfigJson(serverParameter ?: EMPTY_JSON)
        AATKitAdmobAdapter.initializeIfNeeded(serverParameterJson, context)

        // If creation returns null, the ?. calls below do nothing and the AdMob listener never
        // hears back.
        fullscreenPlacement = AATKit.createFullscreenPlacement(
                AATKitAdmobAdapter.getPlacementName(serverParameterJson, AdType.FULLSCREEN))
        fullscreenPlacement?.setListener(createAATKitListener())

        // reload only starts loading; the outcome arrives later through onHaveAd or onNoAd.
        fullscreenPlacement?.reload()
    }

    /**
     * Does nothing when no placement exists, and no failure event is sent in that case.
     */
    override fun showInterstitial() {
        fullscreenPlacement?.show()
    }

    private fun createAATKitListener(): FullscreenPlacementListener {
        return object : FullscreenPlacementListener {
            override fun onHaveAd(placement: Placement) {
                listener?.onAdLoaded()
            }

            override fun onResumeAfterAd(placement: Placement) {
                listener?.onAdClosed()
            }

            /**
             * Showing the ad is reported as opened and then as left application, in that order.
             */
            override fun onPauseForAd(placement: Placement) {
                listener?.onAdOpened()
                listener?.onAdLeftApplication()
            }

            override fun onNoAd(placement: Placement) {
                // Every no-fill maps to ERROR_CODE_NO_FILL with a fixed message, and no AATKit
                // detail is passed on.
                listener?.onAdFailedToLoad(AdError(AdRequest.ERROR_CODE_NO_FILL,
                        "AATKit couldn't load ad",
                        "sdk-vendor.example"))
            }
        }
    }

    companion object {
        const val EMPTY_JSON = "{}"
    }
}
