package com.taltator.addapptr.internal.config

import com.taltator.addapptr.AdNetwork

/** Stand-in for AATKit's internal AbstractAdConfig (the AddApptr ad SDK, package renamed; not served): the network an ad comes from. */
open class AbstractAdConfig(val network: AdNetwork)
