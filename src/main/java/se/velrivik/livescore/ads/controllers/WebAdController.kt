package se.velrivik.livescore.ads.controllers

import android.net.Uri

interface WebAdController {

    fun hideAd(hide: Boolean)

    fun setAdHeight(height: Int)

    fun openUriFromDeepLink(uri: Uri): Boolean

    fun trackClick()

    fun displayAd(placementIdx: Int): Boolean
}
