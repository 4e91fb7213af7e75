package se.velrivik.livescore.ads.controllers

import se.velrivik.livescore.ads.ForzaAd
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdImpressionEvent
import se.velrivik.livescore.analytics.AnalyticsEngine

class CompetitionTableHeaderAdControllerImpl(
	private val analyticsEngine: AnalyticsEngine
) : CompetitionTableHeaderAdController {

	override fun trackImpression(ad: ForzaAd.WebAd.TableHeaderAd) {
		// Logs the analytics event first, then fires the ad's own impression tracker. The event's
		// last field is always null here.
		analyticsEngine.track(AdImpressionEvent.Impl(ad.adName, ad.advertiserName, ad.placement.remoteName, null))
		ad.impressionTracker()
	}

}
