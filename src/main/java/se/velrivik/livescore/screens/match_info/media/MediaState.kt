/*
 * Models the media screen as loading, a list of items, or a failure with its cause.
 */
package se.velrivik.livescore.screens.match_info.media

import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem

sealed class MediaState {

    object Progress : MediaState()

    data class Content(val items: List<MediaItem>) : MediaState()

    data class Error(val error: Throwable) : MediaState()
}
