package se.velrivik.livescore.ad_system.model

/**
 * Ad events reported to the ad server by id (a video's quartiles, expand/collapse, open), with the
 * name they are tracked under.
 */
enum class TrackingEvent(val id: Int, val trackingName: String) {
    CLOSE_AD(17, "Close"),
    START(70, "VideoStart"),
    FIRST_QUARTILE(71, "VideoFirstQuartile"),
    MID_POINT(72, "VideoMidPoint"),
    THIRD_QUARTILE(73, "VideoThirdQuartile"),
    COMPLETE(74, "VideoComplete"),
    MUTE(75, "VideoMute"),
    UNMUTE(76, "VideoUnMute"),
    PAUSE(77, "VideoPause"),
    RESUME(79, "VideoResume"),
    FULLSCREEN(80, "VideoFullScreen"),
    EXIT_FULLSCREEN(81, "VideoExitFullScreen"),
    EXPAND(82, "Expand"),
    COLLAPSE(83, "Collapse"),
    OPEN(201, "OpenExternalApp");

    companion object {
        @JvmStatic
        fun getEventById(id: Int): TrackingEvent? = values().firstOrNull { it.id == id }
    }
}
