/*
 * Declares the contract for turning an AdRequestIntent into an AdRequest.
 */
package se.velrivik.livescore.ad_system

interface AdRequestFactory {
    fun getAdRequest(adRequestIntent: AdRequestIntent): AdRequest
}
