package com.taltator.addapptr

/** Stand-in for AATKit's NativeAdPlacement (the AddApptr ad SDK, package renamed; not served): a native ad placement. */
interface NativeAdPlacement : Placement {
    fun setListener(listener: NativePlacementListener?)
    fun reload(): Boolean
    fun getNativeAd(): NativeAdData?
}
