package se.velrivik.livescore.ads.controllers

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdzerkAd

/**
 * The ad behind an external link (the main screen's "show_page" deep link), used by
 * activities/MainActivity: the link's query parameters are the request's targeting, and the page
 * opens the ad (AdActivity) once the request finds one. With an ad container it shows the ad there.
 */
class ExternalLinkAdController(
        activity: Activity,
        private val adContainer: ViewGroup?,
        val params: Map<String, String>
) : AdController<AdzerkAd>(activity, AdPlacement.EXTERNAL_LINK, listOf(AdConfigType.WEB_VIEW)) {

    override fun displayAd(height: Int): Boolean {
        val container = adContainer ?: return false
        container.visibility = if (ad != null) View.VISIBLE else View.GONE
        return ad != null
    }
}
