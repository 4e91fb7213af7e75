package com.taltator.addapptr

/** Stand-in for AATKit's InfeedBannerPlacementListener (the AddApptr ad SDK, package renamed; not served): the events of an infeed banner placement. */
interface InfeedBannerPlacementListener {
    fun onPauseForAd(placement: Placement)
    fun onResumeAfterAd(placement: Placement)
}
