package com.taltator.addapptr.module

/** Stand-in for the older AATKit TargetingInformation (the AddApptr ad SDK, package renamed; not served). */
class TargetingInformation(val keywordTargetingMap: Map<String, List<String>>? = null)
