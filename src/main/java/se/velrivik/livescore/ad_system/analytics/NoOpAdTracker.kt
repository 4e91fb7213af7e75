/*
 * GamAdTrackerWrapper whose impression and click methods both do nothing.
 */
package se.velrivik.livescore.ad_system.analytics

object NoOpAdTracker : GamAdTrackerWrapper {
    override fun trackImpression() {
    }

    override fun trackClick(message: String) {
    }
}
