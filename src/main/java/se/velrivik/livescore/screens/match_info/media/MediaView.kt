package se.velrivik.livescore.screens.match_info.media

import io.reactivex.Observable

/**
 * View contract: emits user actions and renders each state it consumes.
 */
interface MediaView {

    val actions: Observable<MediaAction>

    fun consume(state: MediaState)
}
