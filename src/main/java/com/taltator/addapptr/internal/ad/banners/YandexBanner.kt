/*
 * Adapts the Yandex banner view to the BannerAd base class. load maps the requested size onto a
 * Yandex AdSize and builds an AdRequest with location, when consent allows, and keyword
 * parameters. It then creates the BannerAdView, attaches a listener and starts the load. The
 * listener turns Yandex callbacks into the base class's notify calls. unloadInternal destroys the
 * view and clears the field.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.view.View
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.module.LocationUtils
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

class YandexBanner : BannerAd() {
    private var banner: BannerAdView? = null

    override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
        super.load(activity, adId, size)

        val adLoader = AdRequest.Builder()

        // A size not listed here, null included, reports a failure and returns false before any
        // view is created.
        val adSize = when (size) {
            BannerSize.Banner320x53 -> AdSize.BANNER_320x50
            BannerSize.Banner768x90 -> AdSize.BANNER_728x90
            BannerSize.Banner300x250 -> AdSize.BANNER_300x250
            BannerSize.Banner320x100 -> AdSize.BANNER_320x100
            else -> {
                notifyListenerThatAdFailedToLoad("Unsupported ad size requested.")
                return false
            }
        }

        // Location is added when consent is not required at all, or when the Yandex consent is
        // anything other than WITHHELD.
        if (!ConsentHelper.isConsentRequired() || ConsentHelper.getConsentForNetwork(AdNetwork.YANDEX) != NonIABConsent.WITHHELD) {
            LocationUtils.getLocation()?.let {
                adLoader.setLocation(it)
            }
        }

        targetingInformation?.let {
            if (!it.hasKeywordTargeting()) {
                return@let
            }

            // Only the first value of each keyword list is passed on
            val adParams: MutableMap<String, String> = HashMap()
            // Null or empty lists are skipped, so for example {"sport": ["ski", "golf"]} yields
            // sport=ski.
            it.keywordTargetingMap!!.forEach { entry ->
                entry.value?.let { list ->
                    if (list.isNotEmpty()) {
                        adParams[entry.key] = list[0]
                    }
                }
            }
            adLoader.setParameters(adParams)
        }

        // The view is stored before loading finishes, so getBannerView returns it while the
        // request is still pending, and true means only that the load started.
        banner = BannerAdView(activity).also {
            it.setBlockId(adId)
            it.setAdSize(adSize)
            it.setBannerAdEventListener(createListener())
            it.loadAd(adLoader.build())
        }
        return true
    }

    /**
     * A second call does nothing because banner is already null.
     */
    override fun unloadInternal() {
        banner?.let {
            it.destroy()
            banner = null
        }
    }

    private fun createListener(): BannerAdEventListener {
        return object : BannerAdEventListener {
            override fun onAdLoaded() {
                notifyListenerThatAdWasLoaded()
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                notifyListenerThatAdFailedToLoad(adRequestError.description)
            }

            /**
             * Leaving the app is treated as a click, with the pause reported before it.
             */
            override fun onLeftApplication() {
                notifyListenerPauseForAd()
                notifyListenerThatAdWasClicked()
            }

            override fun onReturnedToApplication() = Unit
        }
    }

    override fun getBannerView(): View? {
        return banner
    }
}
