package com.taltator.addapptr

import android.view.View

/** Stand-in for AATKit's StickyBannerPlacement (the AddApptr ad SDK, package renamed; not served). */
interface StickyBannerPlacement {
    val placementView: View?
    fun reload(force: Boolean): Boolean
    fun stopAutoReload()
}
