package com.taltator.addapptr

/** Stand-in for AATKit's PlacementSize (the AddApptr ad SDK, package renamed; not served). */
enum class PlacementSize { Fullscreen, MultiSizeBanner }
