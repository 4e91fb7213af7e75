package com.taltator.addapptr.internal.http

/** Stand-in for AATKit's internal AdRequestParams (the AddApptr ad SDK, package renamed; not served): the device address is not looked up. */
object AdRequestParams {
    @JvmStatic
    fun getIP(): String = ""
}
