package se.velrivik.livescore.ads.controllers

import android.app.Activity

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement

/**
 * The controller of a match page's integrated ad (ads/AdCard hands it to its
 * IntegratedMatchAdView).
 */
abstract class IntegratedMatchAdController(
        activity: Activity,
        adPlacement: AdPlacement,
        adConfigTypes: List<AdConfigType>
) : IntegratedAdController(activity, adPlacement, adConfigTypes)
