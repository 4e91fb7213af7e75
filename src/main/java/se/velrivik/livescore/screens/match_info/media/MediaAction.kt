/*
 * Actions sent to the media view model: fetch a match's media, or a media click.
 */
package se.velrivik.livescore.screens.match_info.media

import se.velrivik.livescore.domain.Media

sealed class MediaAction {

    data class FireNetworkRequest(
        val matchId: Long
    ) : MediaAction()

    data class Click(
        val media: Media
    ) : MediaAction()
}
