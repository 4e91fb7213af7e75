package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.ad_system.model.AdPlacement

/**
 * Matches ad displays shown at a match of the day placement
 */

private object SubscribeForAdImpressions5 : (MatchListAction.AdDisplay) -> Boolean {
    /**
     * An is check accepts every MatchOfTheDay placement, whatever values it holds.
     */
    override operator fun invoke(it: MatchListAction.AdDisplay) =
        it.forzaAd.placement is AdPlacement.MatchOfTheDay
}
