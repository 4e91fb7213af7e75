/*
 * Contract for the live feed screen: it emits user actions as a stream and renders each state it
 * is given.
 */
package se.velrivik.livescore.screens.match_info.live_feed

import io.reactivex.Observable

import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAction
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedState

interface LiveFeedView {
    val actions: Observable<LiveFeedAction>
    fun consume(state: LiveFeedState)
}
