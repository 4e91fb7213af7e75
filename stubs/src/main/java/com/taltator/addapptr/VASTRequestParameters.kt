package com.taltator.addapptr

/** Stand-in for AATKit's VASTRequestParameters (the AddApptr ad SDK, package renamed; not served). */
class VASTRequestParameters {
    enum class VideoType { Unknown, Outstream }

    var videoType: VideoType? = null
    var VASTVersion: Int? = null
}
