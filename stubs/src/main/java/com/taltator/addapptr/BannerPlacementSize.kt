package com.taltator.addapptr

/** Stand-in for AATKit's BannerPlacementSize (the AddApptr ad SDK, package renamed; not served). */
enum class BannerPlacementSize { Banner320x53 }
