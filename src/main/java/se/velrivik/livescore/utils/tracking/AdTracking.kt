/*
 * Records ad clicks and impressions: each path skips hidden controllers, tags Crashlytics with the
 * ad's advertiser and placement, sends an analytics event, and for web ad controllers also runs a
 * tracking script in the ad view.
 */
package se.velrivik.livescore.utils.tracking

import se.velrivik.livescore.ad_system.view.web.WebHook
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.toSimpleAdClickEvent
import se.velrivik.livescore.ads.toSimpleAdImpressionEvent
import se.velrivik.livescore.ads.controllers.AdController
import se.velrivik.livescore.ads.controllers.BaseAdzerkWebAdController
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.crashlytics.Crashlytics

fun Crashlytics.setCrashlyticsInfoForAd(ad: AdzerkAd) {
    setString("context", "adzerk")
    setString("advertiser", ad.advertiserName)
    setString("placement", ad.placement.remoteName)
}

/**
 * Shared click tracking that can also be called from outside of the AdController.
 */
fun AdController<*>.trackClick(analyticsEngine: AnalyticsEngine) {
	// Hidden ads report nothing, not even the web hook.
	if (isHidden) return
	ad?.let {
		crashlytics.setCrashlyticsInfoForAd(it)
		analyticsEngine.track(it.toSimpleAdClickEvent())
	}
	// Web ads get the script even when ad is null, since this check sits outside the let.
	if (this is BaseAdzerkWebAdController) {
		adView?.loadJavascript(WebHook.TRACK_CLICK.js)
	}
}


/**
 * Shared impression tracking that can also be called from outside of the AdController.
 */
fun AdController<*>.trackImpression(analyticsEngine: AnalyticsEngine) {
	if (isHidden) return
	ad?.let {
		crashlytics.setCrashlyticsInfoForAd(it)
		analyticsEngine.track(it.toSimpleAdImpressionEvent())
	}
	if (this is BaseAdzerkWebAdController) {
		adView?.loadJavascript(WebHook.TRACK_IMPRESSION.js)
	}
}
