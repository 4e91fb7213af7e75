package se.velrivik.livescore.screens.match_list

/**
 * Treats two ad displays as the same when their request timestamps are equal
 */
private object SubscribeForAdImpressions6: (MatchListAction.AdDisplay, MatchListAction.AdDisplay) -> Boolean {

    /**
     * True means the two displays count as the same; only the request timestamps are compared.
     */
    override operator fun invoke(prev: MatchListAction.AdDisplay, current: MatchListAction.AdDisplay) =
        prev.forzaAd.requestTimeStamp == current.forzaAd.requestTimeStamp

}
