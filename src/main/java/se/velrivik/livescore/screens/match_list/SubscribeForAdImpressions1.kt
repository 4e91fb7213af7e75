package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.ad_system.model.AdPlacement

/**
 * Matches ad displays shown at the given match list banner placement
 *
 * @property matchListBannerPlaces placement the ad has to be shown at
 */

private class SubscribeForAdImpressions1(private val matchListBannerPlaces: AdPlacement): (MatchListAction.AdDisplay) -> Boolean {
        override fun invoke(it: MatchListAction.AdDisplay): Boolean {
            // Placements are compared by equality, so only displays at exactly this placement pass
            // the filter.
            return it.forzaAd.placement == matchListBannerPlaces
        }

}
