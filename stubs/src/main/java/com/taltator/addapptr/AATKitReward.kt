package com.taltator.addapptr

/** Stand-in for AATKit's AATKitReward (the AddApptr ad SDK, package renamed; not served): the reward a rewarded video gives. */
class AATKitReward(val name: String, val value: Int)
