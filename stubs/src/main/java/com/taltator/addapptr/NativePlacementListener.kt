package com.taltator.addapptr

/** Stand-in for AATKit's NativePlacementListener (the AddApptr ad SDK, package renamed; not served): the events of a native ad placement. */
interface NativePlacementListener {
    fun onHaveAd(placement: Placement)
    fun onNoAd(placement: Placement)
    fun onPauseForAd(placement: Placement)
    fun onResumeAfterAd(placement: Placement)
}
