/*
 * Video ad playback states, each tied to an integer code.
 */
package se.velrivik.livescore.ad_system.model

enum class VideoPlaybackState(val value: Int) {
    NOT_STARTED(0),
    PLAYING(1),
    PAUSED(2),
    FINISHED(3),
    UNKNOWN(-1);

    companion object {
        /**
         * Maps a code to its state; any unmatched code, such as 7, gives UNKNOWN.
         */
        fun fromValue(value: Int): VideoPlaybackState =
            VideoPlaybackState.values().firstOrNull { it.value == value } ?: VideoPlaybackState.UNKNOWN
    }
}
