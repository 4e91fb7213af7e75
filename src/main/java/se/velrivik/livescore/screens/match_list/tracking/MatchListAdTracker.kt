/*
 * Receives match-list ad events through a single consume entry point.
 */
package se.velrivik.livescore.screens.match_list.tracking

interface MatchListAdTracker {
    fun consume(event: MatchListAdTrackerEvent)
}
