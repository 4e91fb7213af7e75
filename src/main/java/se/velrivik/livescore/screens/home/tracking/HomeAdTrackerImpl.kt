/*
 * Routes each home ad event to the shared ad tracker: impressions go to trackImpression and clicks
 * to trackClick, and each is logged first with the ad's name and placement.
 */
package se.velrivik.livescore.screens.home.tracking

import logging.Logger
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.utils.kotlin.exhaustive

class HomeAdTrackerImpl(
    private val forzaAdTracker: ForzaAdTracker
) : HomeAdTracker {
    override fun consume(event: HomeAdTrackerEvent) {
        // Calling exhaustive on the when makes it an expression, so a new event subclass will not
        // compile until it gets a branch here.
        when (event) {
            is HomeAdTrackerEvent.Impression -> {
                Logger.log("HomeAdTrackerEvent.Impression adName=${event.ad.adName}, adPlacement=${event.ad.placement}.")
                forzaAdTracker.trackImpression(event.ad)
            }
            is HomeAdTrackerEvent.Click -> {
                Logger.log("HomeAdTrackerEvent.Click adName=${event.ad.adName}, adPlacement=${event.ad.placement}.")
                forzaAdTracker.trackClick(event.ad)
            }
        }.exhaustive
    }
}
