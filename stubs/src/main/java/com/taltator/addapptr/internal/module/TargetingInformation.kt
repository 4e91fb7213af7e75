package com.taltator.addapptr.internal.module

/** Stand-in for AATKit's internal TargetingInformation (the AddApptr ad SDK, package renamed; not served): keyword targeting. */
class TargetingInformation(val keywordTargetingMap: Map<String, List<String>>? = null) {
    fun hasKeywordTargeting(): Boolean = !keywordTargetingMap.isNullOrEmpty()
}
