package com.taltator.addapptr

/** Stand-in for AATKit's BannerCacheConfiguration (the AddApptr ad SDK, package renamed; not served). */
class BannerCacheConfiguration(val placementName: String, val size: Int) {
    var delegate: BannerCache.CacheDelegate? = null
    var shouldCacheAdditionalAdAtStart: Boolean = true
    var requestConfiguration: BannerRequest? = null
        private set

    fun setRequestConfiguration(request: BannerRequest) {
        requestConfiguration = request
    }
}
