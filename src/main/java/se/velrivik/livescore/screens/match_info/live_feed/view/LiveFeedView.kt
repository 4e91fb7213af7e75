/*
 * Contract for the live feed screen's view. It emits user and ad events as one stream, and it
 * takes content state and ad state through separate methods, so each can be updated without the
 * other.
 */
package se.velrivik.livescore.screens.match_info.live_feed.view

import io.reactivex.Observable

import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAction
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAdState
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedState

interface LiveFeedView {

    val actions: Observable<LiveFeedAction>

    fun consume(state: LiveFeedState)

    fun consumeAds(state: LiveFeedAdState)
}
