package com.taltator.addapptr

/** Stand-in for AATKit's InfeedBannerPlacement (the AddApptr ad SDK, package renamed; not served): a banner placement for lists. */
interface InfeedBannerPlacement : Placement, BannerPlacement {
    fun setListener(listener: InfeedBannerPlacementListener?)
}
