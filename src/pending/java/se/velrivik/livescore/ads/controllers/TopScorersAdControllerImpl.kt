package se.velrivik.livescore.ads.controllers

import se.velrivik.livescore.ads.ForzaAd
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdClickEvent
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdImpressionEvent
import se.velrivik.livescore.analytics.AnalyticsEngine

class TopScorersAdControllerImpl(
	private val analyticsEngine: AnalyticsEngine
) : TopScorersAdController {

	override fun trackImpression(ad: ForzaAd.TopScorersAd) {
		// Fires the ad's own tracker before logging the analytics event. The event's last field is
		// null.
		ad.impressionTracker()
		analyticsEngine.track(
			AdImpressionEvent.Impl(
				ad.adName,
				ad.advertiserName,
				ad.placement.remoteName,
				null
			)
		)
	}

	override fun trackClick(ad: ForzaAd.TopScorersAd) {
		// The click tracker gets the ad name. Both trailing event fields are null.
		ad.clickTracker(ad.adName)
		analyticsEngine.track(
			AdClickEvent.Impl(
				ad.adName,
				ad.advertiserName,
				ad.placement.remoteName,
				null,
				null
			)
		)
	}

}
