package se.velrivik.livescore.ads.controllers

import se.velrivik.livescore.ad_system.model.ForzaAd

/**
 * The competition page's top scorers ad reporting (implemented by TopScorersAdControllerImpl,
 * which activities/follow's module binds): its impression and its click.
 */
interface TopScorersAdController {
    fun trackImpression(ad: ForzaAd.NativeAd)
    fun trackClick(ad: ForzaAd.NativeAd)
}
