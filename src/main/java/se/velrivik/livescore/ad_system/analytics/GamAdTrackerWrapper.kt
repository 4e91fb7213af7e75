/*
 * Contract for recording an ad impression and a click with a message.
 */
package se.velrivik.livescore.ad_system.analytics

interface GamAdTrackerWrapper {
    fun trackImpression()
    fun trackClick(message: String)
}
