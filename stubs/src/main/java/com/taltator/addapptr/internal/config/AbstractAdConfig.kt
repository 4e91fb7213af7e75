package com.taltator.addapptr.internal.config

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerSize

/** Stand-in for AATKit's internal AbstractAdConfig (the AddApptr ad SDK, package renamed; not served): the network an ad comes from and, for banners, its size. */
open class AbstractAdConfig(val network: AdNetwork, val bannerSize: BannerSize? = null)
