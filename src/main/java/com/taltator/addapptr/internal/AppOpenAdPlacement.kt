/*
 * A fullscreen placement that always uses the fullscreen size and always reports itself as an
 * app-open placement.
 */
package com.taltator.addapptr.internal

import com.taltator.addapptr.PlacementSize

class AppOpenAdPlacement(name: String) : FullscreenPlacement(name, PlacementSize.Fullscreen) {

    override fun isAppOpenPlacement(): Boolean {
        return true
    }

    companion object { const val APP_OPEN_PREFIX = "AppOpen:" }

}
