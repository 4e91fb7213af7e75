package com.taltator.addapptr

/** Stand-in for AATKit's BannerRequestError (the AddApptr ad SDK, package renamed; not served): why a banner request got no layout. */
class BannerRequestError(val message: String)
