/*
 * Web ad controller for the HOME placement that adds favorite teams from the home settings to the
 * base properties and sizes ads from a dimension resource.
 */
package se.velrivik.livescore.ads

import android.app.Activity
import android.view.ViewGroup

import se.velrivik.livescore.R
import se.velrivik.livescore.ads.controllers.WebAdController
import se.velrivik.livescore.settings.HomeSettings

class HomeAdController(context: Activity, adContainer: ViewGroup, private val homeSettings: HomeSettings) :
        WebAdController<AdzerkAd>(context, AdPlacement.HOME, adContainer) {

    override fun getProperties() = super.getProperties().apply {
        put("homeTeamIDs", homeSettings.favoriteTeams)
    }

    override fun displayAd(height: Int): Boolean {
        // Ignores the passed height; the pixel dimension is truncated by toInt.
        return super.displayAd(activity.resources.getDimension(R.dimen.default_home_ad_height).toInt())
    }
}
