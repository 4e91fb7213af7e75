package com.taltator.addapptr.internal

import com.taltator.addapptr.PlacementSize

/** Stand-in for AATKit's internal FullscreenPlacement (the AddApptr ad SDK, package renamed; not served). */
open class FullscreenPlacement(val name: String, val size: PlacementSize) {
    open fun isAppOpenPlacement(): Boolean = false
}
