package com.taltator.addapptr

/** Stand-in for AATKit's NonIABConsent (the AddApptr ad SDK, package renamed; not served). */
enum class NonIABConsent { OBTAINED, WITHHELD, UNKNOWN }
