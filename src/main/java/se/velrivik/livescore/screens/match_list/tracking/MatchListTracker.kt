/*
 * Receives match list tracking events, which are ad impressions, ad clicks and filter taps.
 */
package se.velrivik.livescore.screens.match_list.tracking

interface MatchListTracker {
    fun consume(event: MatchListTrackerEvent)
}
