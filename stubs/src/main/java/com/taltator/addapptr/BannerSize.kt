package com.taltator.addapptr

/** Stand-in for AATKit's BannerSize (the AddApptr ad SDK, package renamed; not served): the sizes its callers name, with the width and height each name gives. */
enum class BannerSize(val width: Int, val height: Int) {
    Banner320x53(320, 53), Banner768x90(768, 90), Banner300x250(300, 250), Banner468x60(468, 60), Banner320x100(320, 100)
}
