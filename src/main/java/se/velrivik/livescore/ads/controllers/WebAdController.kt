package se.velrivik.livescore.ads.controllers

import android.net.Uri

interface WebAdController {

    fun hideAd(hide: Boolean)

    fun setAdHeight(height: Int)

    fun openUriFromDeepLink(uri: Uri): Boolean

    fun trackClick()

    fun displayAd(placementIdx: Int): Boolean

    /**
     * Told whether a web ad was shown (the search page lays itself out by it).
     */
    interface OnDisplayedListener {
        fun onDisplayed(show: Boolean)
    }
}
