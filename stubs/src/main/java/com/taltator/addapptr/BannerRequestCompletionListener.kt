package com.taltator.addapptr

/** Stand-in for AATKit's BannerRequestCompletionListener (the AddApptr ad SDK, package renamed; not served): the layout of a filled request, or the error. */
interface BannerRequestCompletionListener {
    fun onRequestCompleted(layout: BannerPlacementLayout?, error: BannerRequestError?)
}
