package com.taltator.addapptr

/** Stand-in for AATKit's Placement (the AddApptr ad SDK, package renamed; not served): the placement its listeners are called with. */
interface Placement
