package com.taltator.addapptr

/** Stand-in for AATKit's AdNetwork (the AddApptr ad SDK, package renamed; not served): the networks its callers name. */
enum class AdNetwork { AdMob, INMOBI, Liftoff, MOPUB, Prebid, SMARTAD, SPOTX, Unknown, YANDEX }
