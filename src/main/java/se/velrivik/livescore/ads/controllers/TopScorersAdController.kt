package se.velrivik.livescore.ads.controllers

import se.velrivik.livescore.ad_system.model.ForzaAd

/**
 * Gap: the competition page's top scorers ad reporting (written from TopScorersAdControllerImpl,
 * which activities/follow's module binds): its impression and its click.
 */
interface TopScorersAdController {
    fun trackImpression(ad: ForzaAd.NativeAd)
    fun trackClick(ad: ForzaAd.NativeAd)
}
