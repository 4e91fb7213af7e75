/*
 * The fullscreen, native and rewarded placements keep only a listener: reload posts onNoAd to the
 * main looper and show returns false, while the targeting and activity pause and resume calls
 * ignore their arguments.
 */
package com.taltator.addapptr

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for AATKit's entry point (the AddApptr ad SDK, package renamed; not served). It keeps the
 * configuration it is given; no ad service is reached, so no placement can be filled:
 * createStickyBannerPlacement answers null, and the other placements it creates end each load
 * in their no-ad callback, posted to the main thread as the SDK calls its listeners.
 */
object AATKit {
    interface Delegate {
        fun aatkitObtainedAdRules(fromTheServer: Boolean)
        fun aatkitUnknownBundleId()
    }

    @JvmStatic
    var configuration: AATKitConfiguration? = null
        private set

    @JvmStatic
    fun init(configuration: AATKitConfiguration) {
        this.configuration = configuration
    }

    @JvmStatic
    fun setTargetingInfo(info: Map<String, List<String>>) {}

    @JvmStatic
    fun setContentTargetingUrl(url: String) {}

    @JvmStatic
    fun onActivityPause(activity: Activity) {}

    @JvmStatic
    fun onActivityResume(activity: Activity) {}

    @JvmStatic
    fun createStickyBannerPlacement(name: String, size: BannerPlacementSize): StickyBannerPlacement? = null

    @JvmStatic
    fun createInfeedBannerPlacement(name: String, configuration: BannerConfiguration?): InfeedBannerPlacement? =
        NoFillInfeedBannerPlacement()

    @JvmStatic
    fun createFullscreenPlacement(name: String): FullscreenPlacement? = NoFillFullscreenPlacement()

    @JvmStatic
    fun createNativeAdPlacement(name: String, supportsMainImage: Boolean): NativeAdPlacement? = NoFillNativeAdPlacement()

    @JvmStatic
    fun createRewardedVideoPlacement(name: String): RewardedVideoPlacement? = NoFillRewardedVideoPlacement()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private class NoFillInfeedBannerPlacement : InfeedBannerPlacement {
        override fun setListener(listener: InfeedBannerPlacementListener?) {}

        override fun requestAd(request: BannerRequest?, completionListener: BannerRequestCompletionListener?) {
            mainHandler.post { completionListener?.onRequestCompleted(null, BannerRequestError("No ad available")) }
        }

        override fun cancel(request: BannerRequest) {}

        override fun countAdSpace() {}
    }

    private class NoFillFullscreenPlacement : FullscreenPlacement {
        private var listener: FullscreenPlacementListener? = null

        override fun setListener(listener: FullscreenPlacementListener?) {
            this.listener = listener
        }

        /**
         * Returns whether the callback was queued, not whether a load began; the listener is read
         * when the callback runs, so one set after reload still gets onNoAd.
         */
        override fun reload(): Boolean = mainHandler.post { listener?.onNoAd(this) }

        override fun show(): Boolean = false
    }

    private class NoFillNativeAdPlacement : NativeAdPlacement {
        private var listener: NativePlacementListener? = null

        override fun setListener(listener: NativePlacementListener?) {
            this.listener = listener
        }

        override fun reload(): Boolean = mainHandler.post { listener?.onNoAd(this) }

        override fun getNativeAd(): NativeAdData? = null
    }

    private class NoFillRewardedVideoPlacement : RewardedVideoPlacement {
        private var listener: RewardedVideoPlacementListener? = null

        override fun setListener(listener: RewardedVideoPlacementListener?) {
            this.listener = listener
        }

        override fun reload(): Boolean = mainHandler.post { listener?.onNoAd(this) }

        override fun show(): Boolean = false
    }
}
