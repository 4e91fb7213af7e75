/*
 * Handles the FORZA_CHALLENGE placement with the WEB_VIEW config type, logging each loaded ad's
 * custom data before returning the base handler's result.
 */
package se.velrivik.livescore.ads.controllers

import android.app.Activity

import timber.log.Timber

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.controllers.forza_challenge.ForzaChallengeAd

class ForzaChallengeAdController(activity: Activity) : AdController<ForzaChallengeAd>(activity, AdPlacement.FORZA_CHALLENGE, listOf(AdConfigType.WEB_VIEW)){
    override fun onAdLoaded(ad: ForzaChallengeAd?): Boolean {
        Timber.tag("appadz").d("RESPONSE: %s", customPlacementString + " customData: ${ad?.customData}")
        return super.onAdLoaded(ad)
    }

    /**
     * Returns false whatever height is passed, so display is always declined.
     */
    override fun displayAd(height: Int) = false
}
