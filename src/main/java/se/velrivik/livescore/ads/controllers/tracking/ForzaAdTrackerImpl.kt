/*
 * Reports ad clicks and impressions twice: first to the ad's optional system tracker, which is
 * skipped when null, then to the analytics engine as an event built from the ad's fields.
 */
package se.velrivik.livescore.ads.controllers.tracking

import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdClickEvent
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdImpressionEvent
import se.velrivik.livescore.analytics.AnalyticsEngine

class ForzaAdTrackerImpl(private val analyticsEngine: AnalyticsEngine) : ForzaAdTracker {
	override fun trackClick(ad: ForzaAdContract) {
		ad.adSystemTracker?.trackClick(ad.adName)
		// The two nulls are the custom click params and the custom click URL, so clicks tracked
		// here never ping a URL.
		analyticsEngine.track(AdClickEvent(ad.adName, ad.advertiserName, ad.includesPrebid, ad.placement.trackingValue, null, null, ad.contextualEntity))
	}

	override fun trackImpression(ad: ForzaAdContract) {
		ad.adSystemTracker?.trackImpression()
		analyticsEngine.track(AdImpressionEvent(ad.adName, ad.advertiserName, ad.includesPrebid, ad.placement.trackingValue, null, ad.contextualEntity))
	}
}
