/*
 * Defines the live feed view model's contract as Rx streams. Screen state, ad state and navigation
 * requests are observables, and user actions and lifecycle events come in through consumers.
 */
package se.velrivik.livescore.screens.match_info.live_feed

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAction
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAdState
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedState

abstract class LiveFeedViewModel : RxViewModel() {

    abstract val state: Observable<LiveFeedState>

    abstract val adState: Observable<LiveFeedAdState>

    abstract val actions: Consumer<LiveFeedAction>

    abstract val lifecycleStream: Consumer<Lifecycle.Event>

    /**
     * Each emission is a navigation request, which the binding passes to the router.
     */
    abstract val openAd: Observable<ClickableAd>

    abstract val openTvStream: Observable<String>

}
