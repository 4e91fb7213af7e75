package se.velrivik.livescore.ads.controllers

import android.app.Activity

import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdzerkAd

/**
 * Gap: the base of the older ad controllers, which the first commit names but does not hold
 * (AdController.kt keeps only openAdLink). Written from ForzaChallengeAdController: a controller
 * stands for one placement and the ad config types it asks for; the ad request hands it the ad
 * found for its placement, or null, and the page's displayAd(height) callback shows it.
 */
abstract class AdController<T : AdzerkAd>(
        protected val activity: Activity,
        val adPlacement: AdPlacement,
        val adConfigTypes: List<AdConfigType>
) {
    /**
     * The placement name sent instead of the placement's remote name; null sends the remote name.
     */
    open val customPlacementString: String? = null

    var ad: T? = null
        private set

    /**
     * Keeps the ad (a null ad clears the previous one). Returns whether there is an ad.
     */
    open fun onAdLoaded(ad: T?): Boolean {
        this.ad = ad
        return ad != null
    }

    /**
     * Shows the loaded ad at the given height; returns whether it was shown.
     */
    abstract fun displayAd(height: Int): Boolean
}
