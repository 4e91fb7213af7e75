/*
 * A web ad controller that also exposes an optional Adzerk ad.
 */
package se.velrivik.livescore.ads.controllers

import se.velrivik.livescore.ads.AdzerkAd

interface AdzerkWebAdController : WebAdController {
    val webAd: AdzerkAd?

}
