/*
 * Connects two ad slots to the live feed: banner clicks and odds ad displays become actions, and
 * each state pushes one ad result into each slot.
 */
package se.velrivik.livescore.screens.match_info.live_feed

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAction
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedState

internal class LiveFeedViewImpl(
    private val headerBannerAdHolder: AdViewHolder,
    private val oddsAdHolder: AdViewHolder,
    clickDebounceTime: Long,
    schedulers: SchedulersFactory
) : LiveFeedView {
    /**
     * Only clicks are throttled; with a 500 ms window a double tap yields one AdClick carrying the
     * first click's value.
     */
    private val adClicks = headerBannerAdHolder.adClicks
        .throttleFirst(clickDebounceTime, TimeUnit.MILLISECONDS, schedulers.computation())
        .map { LiveFeedAction.AdClick(it) }

    /**
     * Not throttled, so every display the odds slot reports becomes one action.
     */
    private val adDisplays =
        oddsAdHolder.adDisplays.map { LiveFeedAction.EventListOddsAdDisplay }

    override val actions: Observable<LiveFeedAction> =
        Observable.merge(
            adClicks,
            adDisplays
        )

    override fun consume(state: LiveFeedState) {
        headerBannerAdHolder.consumeAd(state.eventListHeaderBannerAd)
        oddsAdHolder.consumeAd(state.eventListOddsAd)
    }
}
