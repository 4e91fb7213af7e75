package com.taltator.addapptr

/** Stand-in for AATKit's AdType (the AddApptr ad SDK, package renamed; not served). */
enum class AdType { BANNER, FULLSCREEN, NATIVE, REWARDED }
