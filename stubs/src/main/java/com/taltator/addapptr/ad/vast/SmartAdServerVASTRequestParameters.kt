package com.taltator.addapptr.ad.vast

import com.taltator.addapptr.VASTRequestParameters

/**
 * Stand-in for AATKit's SmartAdServerVASTRequestParameters (the AddApptr ad SDK, package renamed;
 * not served). It maps no video type to a value, so the request keeps its default.
 */
object SmartAdServerVASTRequestParameters {
    fun convertVideoTypeToParameterValue(videoType: VASTRequestParameters.VideoType?): String? = null
}
