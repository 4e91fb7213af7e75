package com.taltator.addapptr.internal.googleadapter

import com.google.android.gms.ads.rewarded.RewardItem

/** Stand-in for AATKit's AddapptrRewardItem (the AddApptr ad SDK, package renamed; not served): an AATKit reward as AdMob takes it. */
class AddapptrRewardItem(private val name: String = "", private val value: Int = 0) : RewardItem {
    override fun getType(): String = name

    override fun getAmount(): Int = value
}
