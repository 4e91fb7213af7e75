package com.taltator.addapptr

/**
 * Stand-in for AATKit's BannerCache (the AddApptr ad SDK, package renamed; not served). No ad
 * service is reached, so the cache never fills: consume answers null and firstBannerLoaded is never
 * called.
 */
class BannerCache(val configuration: BannerCacheConfiguration) {
    interface CacheDelegate {
        fun firstBannerLoaded()
    }

    fun consume(force: Boolean): BannerPlacementLayout? = null

    fun destroy() {}
}
