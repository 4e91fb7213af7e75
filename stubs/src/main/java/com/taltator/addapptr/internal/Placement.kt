package com.taltator.addapptr.internal

import android.app.Activity
import com.taltator.addapptr.AdType
import com.taltator.addapptr.PlacementSize
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.config.AbstractAdConfig

/**
 * Stand-in for AATKit's internal Placement base class (the AddApptr ad SDK, package renamed; not
 * served): a named placement of one size that follows the activity. No ad rules are downloaded, so
 * configs stays empty and nothing is loaded. The two flags its subclasses pass are not read here.
 */
abstract class Placement(val realName: String, val size: PlacementSize, flag1: Boolean, flag2: Boolean) {
    /** The ad spaces this placement has counted. */
    class Stats {
        var adSpaces: Int = 0
    }

    val reportingName: String get() = realName
    val stats = Stats()
    val configs: List<AbstractAdConfig> = emptyList()
    var isActivityResumed: Boolean = false
        private set

    open fun configsFinishedDownloading() {}

    fun reportAdSpace() {
        stats.adSpaces++
    }

    fun handleAdLoad(ad: Ad) {}

    open fun getLoadedAdNames(): String? = null

    open fun onPause() {
        isActivityResumed = false
    }

    open fun onResume(activity: Activity) {
        isActivityResumed = true
    }

    abstract fun reload(force: Boolean): Boolean

    abstract fun getAdType(): AdType
}
