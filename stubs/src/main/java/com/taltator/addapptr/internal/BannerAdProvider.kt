package com.taltator.addapptr.internal

import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.PlacementSize

/** Stand-in for AATKit's internal BannerAdProvider (the AddApptr ad SDK, package renamed; not served): an AdLoader that serves one BannerRequest at a time. */
class BannerAdProvider(val size: PlacementSize, val stats: Placement.Stats, val placementName: String) : AdLoader() {
    var request: BannerRequest? = null
}
