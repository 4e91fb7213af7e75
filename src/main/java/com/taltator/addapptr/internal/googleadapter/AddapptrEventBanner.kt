/*
 * Serves AdMob banner custom-event requests through an AATKit infeed banner placement.
 * requestBannerAd stores the context and listener, initializes the adapter from the server
 * parameter, maps the requested AdSize to one AATKit size, builds a placement named from that size
 * and requests an ad. The completion callback reports a load or a failure to the stored AdMob
 * listener, while the placement listener turns AATKit pause and resume events into click,
 * left-application and closed events. onPause and onResume reach AATKitAdmobAdapter only after a
 * request has stored a context.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.Context
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.BannerConfiguration
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerRequestCompletionListener
import com.taltator.addapptr.BannerRequestError
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.InfeedBannerPlacement
import com.taltator.addapptr.InfeedBannerPlacementListener
import com.taltator.addapptr.Placement

class AddapptrEventBanner : CustomEventBanner {

    /**
     * Holds exactly one size after each request, since every branch of getBannerSizes builds a
     * one-element list, so first() below cannot fail; onDestroy empties it.
     */
    private var bannerSizes: MutableList<BannerSize> = mutableListOf()
    /**
     * Assigned only in requestBannerAd; reading it before the first request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var placementName: String
    /**
     * Stays null until requestBannerAd runs, so onPause and onResume do nothing before then.
     */
    private var context: Context? = null
    private var listener: CustomEventBannerListener? = null
    private var serverParameter: String? = null
    private var bannerPlacement: InfeedBannerPlacement? = null

    /**
     * AATKit pausing the app for an ad is reported to AdMob as a click followed by leaving the
     * application, and resuming afterwards is reported as closed.
     */
    private fun createAATKitListener(): InfeedBannerPlacementListener {
        return object : InfeedBannerPlacementListener {
            override fun onResumeAfterAd(placement: Placement) {
                listener?.onAdClosed()
            }

            override fun onPauseForAd(placement: Placement) {
                listener?.onAdClicked()
                listener?.onAdLeftApplication()
            }
        }
    }

    // Maps the AdMob size to AATKit banner sizes; unknown sizes fall back to 320x53
    private fun getBannerSizes(size: AdSize): MutableList<BannerSize> {
        // Matching uses AdSize equality on the given size; for example LEADERBOARD yields a list
        // holding only Banner768x90.
        return when (size) {
            AdSize.BANNER -> mutableListOf(BannerSize.Banner320x53)
            AdSize(320, 50) -> mutableListOf(BannerSize.Banner320x53)
            AdSize.LEADERBOARD -> mutableListOf(BannerSize.Banner768x90)
            AdSize.FULL_BANNER -> mutableListOf(BannerSize.Banner468x60)
            AdSize.MEDIUM_RECTANGLE -> mutableListOf(BannerSize.Banner300x250)
            AdSize.LARGE_BANNER -> mutableListOf(BannerSize.Banner320x100)
            else -> mutableListOf(BannerSize.Banner320x53)
        }
    }

    /**
     * Builds the callback handed to requestAd: a non-null layout goes to onAdLoaded, otherwise one
     * ERROR_CODE_INVALID_REQUEST failure carries the AATKit error message, or an empty message
     * when error is null. With no stored listener the result is dropped.
     */
    private fun onRequestCompleted(): BannerRequestCompletionListener {
        return object : BannerRequestCompletionListener {
            override fun onRequestCompleted(layout: BannerPlacementLayout?, error: BannerRequestError?) {
                listener?.let {
                    if (layout != null) {
                        it.onAdLoaded(layout)
                    } else {
                        val errorDescription = "AATKit couldn't load ad. Error message: ${error?.message ?: ""}"
                        it.onAdFailedToLoad(AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, errorDescription, "sdk-vendor.example"))
                    }
                }
            }
        }
    }

    /**
     * Calls the same AATKitAdmobAdapter.destroy that the interstitial and rewarded classes call,
     * then empties the size list.
     */
    override fun onDestroy() {
        AATKitAdmobAdapter.destroy()
        bannerSizes.clear()
    }

    override fun onPause() {
        context?.let { AATKitAdmobAdapter.pause(it) }
    }

    override fun onResume() {
        context?.let { AATKitAdmobAdapter.resume(it) }
    }

    override fun requestBannerAd(context: Context, listener: CustomEventBannerListener,
                                 serverParameter: String?, size: AdSize, mediationAdRequest: MediationAdRequest,
                                 customEventExtras: Bundle?) {
        this.context = context
        this.serverParameter = serverParameter
        this.listener = listener

        // A null server parameter becomes an empty JSON object, and initialization runs before any
        // placement is created from the parsed configuration.
        val serverParameterJson = AATKitAdmobAdapter.createConfigJson(serverParameter ?: EMPTY_JSON)
        AATKitAdmobAdapter.initializeIfNeeded(serverParameterJson, context)

        val bannerConfiguration = BannerConfiguration()
        bannerSizes = getBannerSizes(size)

        // The placement name depends on the configuration and on the single mapped size.
        placementName = AATKitAdmobAdapter.getPlacementName(serverParameterJson, bannerSizes.first())
        // If creation returns null, every ?. call below is skipped and the AdMob listener never
        // receives a load or failure event.
        bannerPlacement = AATKit.createInfeedBannerPlacement(placementName, bannerConfiguration)
        // The placement listener is attached before requestAd is called.
        bannerPlacement?.setListener(createAATKitListener())

        val request = BannerRequest(null)
        request.setBannerSizes(bannerSizes.toSet())

        bannerPlacement?.requestAd(request, onRequestCompleted())
    }

    companion object {
        const val EMPTY_JSON = "{}"
    }
}
