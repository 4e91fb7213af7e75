/*
 * Builds a DefaultWebViewAd for the TableHeader placement around a GamAdTrackerWrapper that counts
 * impression calls. The ad is passed to CompetitionTableHeaderAdControllerImpl.trackImpression
 * along with an analytics engine that records events. One call must record one AdImpressionEvent
 * and call the wrapper's trackImpression once.
 */
package se.velrivik.livescore.ads.controllers

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.ad_system.analytics.GamAdTrackerWrapper
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdImpressionEvent
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.domain.EpochTimeMillis

/**
 * A competition table header ad's impression goes to the app's analytics once and pings the ad's
 * own impression tracker once.
 */
@RunWith(RobolectricTestRunner::class)
class CompetitionTableHeaderAdControllerImplTest {

    @Test
    fun theImpressionIsTrackedAndTheAdsOwnTrackerPinged() {
        val events = mutableListOf<Event>()
        var pinged = 0
        val tracker = object : GamAdTrackerWrapper {
            override fun trackImpression() { pinged++ }
            override fun trackClick(message: String) {}
        }
        // The check depends only on the placement and the counting tracker; the other arguments
        // are filled positionally.
        val ad = ForzaAd.WebViewAd.DefaultWebViewAd(
            EpochTimeMillis(1L), "table ad", "advertiser", false, AdPlacement.TableHeader, tracker,
            "https://ads.example/table", "", "", "", "", null, "", "", "", Uri.EMPTY, "", "", "", "", "", "", false
        )

        CompetitionTableHeaderAdControllerImpl(object : AnalyticsEngine {
            override fun track(event: Event) { events += event }
        }).trackImpression(ad)

        // single() throws on zero or several events, so this also checks that exactly one event
        // was tracked.
        assertTrue(events.single() is AdImpressionEvent)
        assertEquals(1, pinged)
    }
}
