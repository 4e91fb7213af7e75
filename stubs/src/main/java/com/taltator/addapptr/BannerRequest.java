package com.taltator.addapptr

/** Stand-in for AATKit's BannerRequest (the AddApptr ad SDK, package renamed; not served): the sizes a banner may have. */
class BannerRequest(val delegate: Any?) {
    var bannerSizes: Set<BannerSize>? = null
    var completionListener: BannerRequestCompletionListener? = null
    var isCancelled: Boolean = false
    var wasUtilized: Boolean = false
}
