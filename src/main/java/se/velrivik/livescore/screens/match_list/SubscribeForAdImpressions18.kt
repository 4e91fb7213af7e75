/*
 * Keeps no state and drops no input: each display handed in is turned into one new impression
 * event for its ad.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.tracking.MatchListTrackerEvent

/**
 * Maps an ad display to its impression tracking event
 */
private object SubscribeForAdImpressions18 : (MatchListAction.AdDisplay) -> MatchListTrackerEvent.Ad.Impression {
    override operator fun invoke(display: MatchListAction.AdDisplay): MatchListTrackerEvent.Ad.Impression {
        // Destructuring takes just the display's first component.
        val (ad) = display
        return MatchListTrackerEvent.Ad.Impression(ad)
    }
}
