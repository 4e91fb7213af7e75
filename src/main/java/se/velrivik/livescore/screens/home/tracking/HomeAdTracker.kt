/*
 * Receives home-screen ad events for tracking, one event per call.
 */
package se.velrivik.livescore.screens.home.tracking

interface HomeAdTracker {
    fun consume(event: HomeAdTrackerEvent)
}
