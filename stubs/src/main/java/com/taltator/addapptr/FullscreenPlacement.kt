package com.taltator.addapptr

/** Stand-in for AATKit's FullscreenPlacement (the AddApptr ad SDK, package renamed; not served): an interstitial placement. */
interface FullscreenPlacement : Placement {
    fun setListener(listener: FullscreenPlacementListener?)
    fun reload(): Boolean
    fun show(): Boolean
}
