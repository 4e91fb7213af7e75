/*
 * Single navigation entry point for opening a media item.
 */
package se.velrivik.livescore.screens.match_info.media

import se.velrivik.livescore.domain.Media

interface MediaRouter {

    fun openMedia(media: Media)
}
