package se.velrivik.livescore.ads.controllers

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdImpressionEvent
import se.velrivik.livescore.analytics.AnalyticsEngine

class CompetitionTableHeaderAdControllerImpl(
	private val analyticsEngine: AnalyticsEngine
) : CompetitionTableHeaderAdController {

	override fun trackImpression(ad: ForzaAd.WebViewAd.DefaultWebViewAd) {
		// Logs the analytics event first, then fires the ad's own impression tracker. The event's
		// last field is always null here.
		// The older event form (name, advertiser, placement, no config) and the ad's impressionTracker()
		// read on the built event (with the ad's prebid flag and context) and the ad's own tracker
		analyticsEngine.track(AdImpressionEvent(ad.adName, ad.advertiserName, ad.includesPrebid, ad.placement.trackingValue, null, ad.contextualEntity))
		ad.adSystemTracker.trackImpression()
	}

}
