package com.taltator.addapptr

/** Stand-in for AATKit's FullscreenPlacementListener (the AddApptr ad SDK, package renamed; not served): the events of a fullscreen placement. */
interface FullscreenPlacementListener {
    fun onHaveAd(placement: Placement)
    fun onNoAd(placement: Placement)
    fun onPauseForAd(placement: Placement)
    fun onResumeAfterAd(placement: Placement)
}
