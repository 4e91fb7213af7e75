package com.taltator.addapptr

import android.content.Context
import android.widget.FrameLayout

/** Stand-in for AATKit's BannerPlacementLayout (the AddApptr ad SDK, package renamed; not served): the view that holds a loaded banner. */
open class BannerPlacementLayout(context: Context) : FrameLayout(context) {
    open fun destroy() {
        removeAllViews()
    }
}
