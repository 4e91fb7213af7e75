package com.taltator.addapptr

/** Stand-in for AATKit's RewardedVideoPlacement (the AddApptr ad SDK, package renamed; not served): a rewarded video placement. */
interface RewardedVideoPlacement : Placement {
    fun setListener(listener: RewardedVideoPlacementListener?)
    fun reload(): Boolean
    fun show(): Boolean
}
