package com.taltator.addapptr

import android.app.Activity

/**
 * Stand-in for AATKit's entry point (the AddApptr ad SDK, package renamed; not served). It keeps the
 * configuration it is given; no ad service is reached, so no placement can be filled and
 * createStickyBannerPlacement answers null.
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
}
