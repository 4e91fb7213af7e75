/*
 * Forwards match-list ad events to ForzaAdTracker, sending impressions to trackImpression and
 * clicks to trackClick.
 */
package se.velrivik.livescore.screens.match_list.tracking

import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.utils.kotlin.exhaustive

class MatchListAdTrackerImpl(
    private val forzaAdTracker: ForzaAdTracker
) : MatchListAdTracker {

    /**
     * The when has no else branch, so every sealed subtype must be listed.
     */
    override fun consume(event: MatchListAdTrackerEvent) = when(event) {
        is MatchListAdTrackerEvent.Impression -> forzaAdTracker.trackImpression(event.ad)
        is MatchListAdTrackerEvent.Click -> forzaAdTracker.trackClick(event.ad)
    }.exhaustive

}
