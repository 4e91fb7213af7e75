package se.velrivik.livescore.ads.controllers

import android.app.Activity

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdzerkAd

/**
 * The controller of an integrated ad in a follow or entity page (ads/AdCard and
 * IntegratedFollowAdView show its ad).
 */
abstract class IntegratedAdController(
        activity: Activity,
        adPlacement: AdPlacement,
        adConfigTypes: List<AdConfigType>
) : BaseAdzerkWebAdController<AdzerkAd>(activity, adPlacement, adConfigTypes)
