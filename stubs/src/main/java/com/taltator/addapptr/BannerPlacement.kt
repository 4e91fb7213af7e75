package com.taltator.addapptr

/** Stand-in for AATKit's BannerPlacement (the AddApptr ad SDK, package renamed; not served): a placement that serves BannerRequests. */
interface BannerPlacement {
    fun requestAd(request: BannerRequest?, completionListener: BannerRequestCompletionListener?)
    fun cancel(request: BannerRequest)
    fun countAdSpace()
}
