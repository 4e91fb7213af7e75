/*
 * Turns a match list ad click into an ad click tracker event. The event carries the ad of the
 * success result given at construction, not anything read from the click.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdResult
import se.velrivik.livescore.screens.match_list.tracking.MatchListTrackerEvent

internal class AdClickTracker(private val matchListAdResult: MatchListAdResult.Success) :
    (MatchListAction.MatchListAdClick) -> MatchListTrackerEvent.Ad.Click {

    override fun invoke(click: MatchListAction.MatchListAdClick): MatchListTrackerEvent.Ad.Click =
        MatchListTrackerEvent.Ad.Click(matchListAdResult.forzaAd)
}
