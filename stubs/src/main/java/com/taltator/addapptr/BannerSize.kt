package com.taltator.addapptr

/** Stand-in for AATKit's BannerSize (the AddApptr ad SDK, package renamed; not served): the sizes its callers name. */
enum class BannerSize { Banner320x53, Banner768x90, Banner300x250, Banner468x60, Banner320x100 }
