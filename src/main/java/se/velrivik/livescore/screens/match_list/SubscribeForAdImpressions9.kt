package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.ad_system.model.AdPlacement

/**
 * Matches ad displays shown at the tv listings banner placement
 */
private object SubscribeForAdImpressions9 : (MatchListAction.AdDisplay) -> Boolean {
    /**
     * Equality with TvListingsBanner only; displays at any other placement are rejected.
     */
    override operator fun invoke(it: MatchListAction.AdDisplay) =
        it.forzaAd.placement == AdPlacement.TvListingsBanner
}
