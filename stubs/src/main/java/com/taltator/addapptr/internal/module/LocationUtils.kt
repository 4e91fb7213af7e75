package com.taltator.addapptr.internal.module

import android.location.Location

/** Stand-in for AATKit's internal LocationUtils (the AddApptr ad SDK, package renamed; not served): no location is known. */
object LocationUtils {
    @JvmStatic
    fun getLocation(): Location? = null
}
