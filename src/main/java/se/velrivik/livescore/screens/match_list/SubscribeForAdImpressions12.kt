package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.ad_system.model.AdPlacement

/**
 * Matches ad displays shown at the calendar odds filter placement
 */
private object SubscribeForAdImpressions12 : (MatchListAction.AdDisplay) -> Boolean {
    /**
     * Equality with CalendarOddsFilter only; displays at any other placement are rejected.
     */
    override operator fun invoke(it: MatchListAction.AdDisplay) =
        it.forzaAd.placement == AdPlacement.CalendarOddsFilter
}
