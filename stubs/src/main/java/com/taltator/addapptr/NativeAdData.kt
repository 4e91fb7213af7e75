package com.taltator.addapptr

/** Stand-in for AATKit's NativeAdData (the AddApptr ad SDK, package renamed; not served): a loaded native ad. */
interface NativeAdData
