/*
 * Contract for the screen: it emits user actions and tracking events, takes lifecycle events, and
 * renders each MatchListState pushed to it.
 */
package se.velrivik.livescore.screens.match_list

import androidx.lifecycle.Lifecycle

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import se.velrivik.livescore.screens.match_list.tracking.TrackableEvent

interface MatchListView {
    val actions: Observable<MatchListAction>
    val lifecycleStream: Consumer<Lifecycle.Event>
    val pagePosition: Int
    val trackableEvents: Observable<TrackableEvent>

    fun consumeState(viewState: MatchListState)
    fun scrollToTop(smoothScroll: Boolean)
}
