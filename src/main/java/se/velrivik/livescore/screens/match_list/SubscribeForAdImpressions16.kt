package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.ad_system.model.AdPlacement

/**
 * Matches ad displays shown at the match list tournament footer placement
 */
private object SubscribeForAdImpressions16 : (MatchListAction.AdDisplay) -> Boolean {
    /**
     * Equality with MatchlistTournamentFooter only; displays at any other placement are rejected.
     */
    override operator fun invoke(it: MatchListAction.AdDisplay) =
        it.forzaAd.placement == AdPlacement.MatchlistTournamentFooter
}
