package se.velrivik.livescore.ads.controllers

// The older ForzaAd.NativeAd is the built top scorers' ad, ForzaAd.NativeAd (ads/top_scorers
// TopScorersAdState); its impressionTracker()/clickTracker(name) are the ad's own adSystemTracker, and
// the older event forms are the built events with the ad's prebid flag and context
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdClickEvent
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdImpressionEvent
import se.velrivik.livescore.analytics.AnalyticsEngine

class TopScorersAdControllerImpl(
	private val analyticsEngine: AnalyticsEngine
) : TopScorersAdController {

	override fun trackImpression(ad: ForzaAd.NativeAd) {
		// Fires the ad's own tracker before logging the analytics event. The event's last field is
		// null.
		ad.adSystemTracker.trackImpression()
		analyticsEngine.track(
			AdImpressionEvent(
				ad.adName,
				ad.advertiserName,
				ad.includesPrebid,
				ad.placement.trackingValue,
				null,
				ad.contextualEntity
			)
		)
	}

	override fun trackClick(ad: ForzaAd.NativeAd) {
		// The click tracker gets the ad name. Both trailing event fields are null.
		ad.adSystemTracker.trackClick(ad.adName)
		analyticsEngine.track(
			AdClickEvent(
				ad.adName,
				ad.advertiserName,
				ad.includesPrebid,
				ad.placement.trackingValue,
				null,
				null,
				ad.contextualEntity
			)
		)
	}

}
