/*
 * Wraps a Yandex interstitial as a fullscreen ad. load builds and starts the request, showInternal
 * displays the ad once Yandex reports it loaded, and unloadInternal releases it. The listener
 * attached during load turns Yandex callbacks into the base class notifications, so load results
 * arrive later rather than through load's return value.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.module.LocationUtils
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

import java.util.HashMap

class YandexFullscreen : FullscreenAd() {
    private var interstitial: InterstitialAd? = null

    override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
        super.load(activity, adId, size)
        val interstitial = InterstitialAd(activity)
        interstitial.setBlockId(adId)
        val requestBuilder = AdRequest.Builder()
        // Location is only passed on when consent for Yandex isn't withheld
        if (!ConsentHelper.isConsentRequired() || ConsentHelper.getConsentForNetwork(AdNetwork.YANDEX) != NonIABConsent.WITHHELD) {
            LocationUtils.getLocation()?.let {
                requestBuilder.setLocation(it)
            }
        }
        getTargetingInformation()?.let { targetingInfo ->
            targetingInfo.keywordTargetingMap?.values?.forEach { _ ->
                val targetingMap = HashMap<String, String>().also { parameters ->
                    targetingInfo.keywordTargetingMap!!.forEach { (key, value) ->
                        if (!value.isNullOrEmpty()) {
                            // Only the first value of each non-empty list is sent; for example,
                            // key to [a, b] becomes key to a, and keys with null or empty lists
                            // are left out.
                            parameters[key] = value[0]
                        }
                    }
                }
                requestBuilder.setParameters(targetingMap)
            }
        }
        interstitial.setInterstitialAdEventListener(createListener())
        interstitial.loadAd(requestBuilder.build())
        this.interstitial = interstitial
        // True only means the request was started; success or failure arrives through the
        // listener.
        return true
    }

    override fun showInternal(): Boolean {
        // Before load finishes, and after unload, this returns false without showing anything.
        if (interstitial?.isLoaded == true) {
            interstitial?.show()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        interstitial?.destroy()
        // Clearing the field makes later showInternal calls return false.
        interstitial = null
    }

    private fun createListener() = object : InterstitialAdEventListener {
        override fun onAdLoaded() {
            notifyListenerThatAdWasLoaded()
        }

        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            notifyListenerThatAdFailedToLoad(adRequestError.description)
        }

        override fun onAdShown() {
            // The pause is signalled before the shown notification.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
        }

        override fun onAdDismissed() {
        }

        override fun onReturnedToApplication() {
        }

        // Leaving the app is reported as a click.
        override fun onLeftApplication() {
            notifyListenerThatAdWasClicked()
        }
    }
}
