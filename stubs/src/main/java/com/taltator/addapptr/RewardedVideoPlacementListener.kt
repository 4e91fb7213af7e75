package com.taltator.addapptr

/** Stand-in for AATKit's RewardedVideoPlacementListener (the AddApptr ad SDK, package renamed; not served): the events of a rewarded video placement. */
interface RewardedVideoPlacementListener {
    fun onHaveAd(placement: Placement)
    fun onNoAd(placement: Placement)
    fun onPauseForAd(placement: Placement)
    fun onResumeAfterAd(placement: Placement)
    fun onUserEarnedIncentive(placement: Placement, reward: AATKitReward?)
}
