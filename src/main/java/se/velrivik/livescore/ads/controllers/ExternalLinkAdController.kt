package se.velrivik.livescore.ads.controllers

import android.app.Activity
import android.view.ViewGroup

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdzerkAd

/**
 * Gap: the ad a "show_page" link asks for (MainActivity's deep link): the external link placement, with
 * the link's query parameters; the caller opens the page once an ad is found. Nothing is shown in a
 * container of its own (MainActivity gives none).
 */
class ExternalLinkAdController(activity: Activity, private val container: ViewGroup?, val params: Map<String, String>) :
    AdController<AdzerkAd>(activity, AdPlacement.EXTERNAL_LINK, listOf(AdConfigType.WEB_VIEW)) {
    override fun displayAd(height: Int) = false
}
