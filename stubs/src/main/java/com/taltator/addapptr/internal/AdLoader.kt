package com.taltator.addapptr.internal

import android.app.Activity
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.config.AbstractAdConfig

/**
 * Stand-in for AATKit's internal AdLoader (the AddApptr ad SDK, package renamed; not served): loads
 * an ad from a placement's configs for its delegate. No ad service is reached: a load reports no fill.
 * The second argument of load is passed as null by its only caller; what it carries is not known.
 */
open class AdLoader {
    interface Delegate {
        fun onFailedToLoadAd(reason: String)
        fun onAdLoaded(ad: Ad)
        fun onAdResponse(adConfig: AbstractAdConfig)
        fun onAdRequested(adConfig: AbstractAdConfig)
        fun onAdNotRequested(adConfig: AbstractAdConfig)
        fun onAdWillStartLoading(ad: Ad)
    }

    var listener: Delegate? = null
    /** A load ends at once (no fill), so a loader is never busy. */
    val isLoading: Boolean = false

    fun load(configs: List<AbstractAdConfig>, extra: Any?) {
        listener?.onFailedToLoadAd("no fill")
    }

    fun cancel() {}

    fun onPause() {}

    fun onResume(activity: Activity) {}
}
