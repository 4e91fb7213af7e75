/*
 * Routes match list tracking events to two sinks. Ad impressions and clicks go unchanged to the ad
 * tracker. Filter taps become button-tap analytics events in the calendar context. The tap name
 * comes from trackingValue, which maps each filter and its selected flag to a distinct value. No
 * state is kept between calls.
 */
package se.velrivik.livescore.screens.match_list.tracking

import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ButtonTapEvent
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value

class MatchListTrackerImpl(
    private val forzaAdTracker: ForzaAdTracker,
    private val analyticsEngine: AnalyticsEngine,
) : MatchListTracker {
    override fun consume(event: MatchListTrackerEvent) {
        // Used as an expression through exhaustive, so every subclass of the sealed event type
        // needs its own branch.
        when (event) {
            is MatchListTrackerEvent.Ad.Impression -> forzaAdTracker.trackImpression(event.ad)
            is MatchListTrackerEvent.Ad.Click -> forzaAdTracker.trackClick(event.ad)
            is MatchListTrackerEvent.FilterClick -> {
                val value = event.filterType.trackingValue(event.selected)
                analyticsEngine.track(
                    ButtonTapEvent(
                        context = Value.CALENDAR.value,
                        name = value.value,
                    )
                )
            }
        }.exhaustive
    }

    /**
     * Gives each filter type an enabled and a disabled value and picks one by the selected flag.
     * For example, TV with selected false yields TV_SCHEDULES_DISABLED. The when has no else
     * branch, so a new filter type needs its own pair here.
     */
    private fun MatchListFilterType.trackingValue(selected: Boolean): Value {
        return when (this) {
            MatchListFilterType.LIVE -> if (selected) Value.LIVE_FILTER_ENABLED else Value.LIVE_FILTER_DISABLED
            MatchListFilterType.TV -> if (selected) Value.TV_SCHEDULES_ENABLED else Value.TV_SCHEDULES_DISABLED
            MatchListFilterType.TIME -> if (selected) Value.SORT_BY_TIME_ENABLED else Value.SORT_BY_TIME_DISABLED
            MatchListFilterType.ODDS -> if (selected) Value.ODDS_FILTER_ENABLED else Value.ODDS_FILTER_DISABLED
        }
    }
}
