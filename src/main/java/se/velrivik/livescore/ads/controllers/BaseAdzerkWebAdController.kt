package se.velrivik.livescore.ads.controllers

import android.app.Activity

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdView
import se.velrivik.livescore.ads.AdzerkAd

/**
 * The controller of the older integrated ads (ads/IntegratedFollowAdView and
 * IntegratedMatchAdView show its ad): a click on the ad reports the url
 * it opened. Its ad's web view (adView) gets the click and impression hooks (utils/tracking/AdTracking).
 */
abstract class BaseAdzerkWebAdController<T : AdzerkAd>(
        activity: Activity,
        adPlacement: AdPlacement,
        adConfigTypes: List<AdConfigType>
) : AdController<T>(activity, adPlacement, adConfigTypes) {

    open var adView: AdView? = null

    open fun trackClick(clickUrl: String?) = reportClick(clickUrl)
}
