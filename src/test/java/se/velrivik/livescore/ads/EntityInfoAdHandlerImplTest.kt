/*
 * Feeds AdResult values to EntityInfoAdHandlerImpl and records, as strings, which presenter call
 * each one triggers, along with any analytics events. A search web ad with a page URL goes to
 * showWebViewAd with that URL and tracks nothing. The same ad without a page hides the slot and
 * tracks one NonFatalError. NoAd hides the slot. JUnit makes a fresh instance per test, so shown
 * and tracked start empty each time.
 */
package se.velrivik.livescore.ads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.EpochTimeMillis

class EntityInfoAdHandlerImplTest {

    private val shown = mutableListOf<String>()
    private val presenter = object : EntityInfoAdPresenter {
        override fun showProgrammaticAd(ad: ForzaAd.ProgrammaticAd) { shown += "programmatic" }
        override fun showVideoAd(ad: ForzaAd.VideoAd) { shown += "video" }
        // The URL is kept in the record so the first test can check which page was passed on.
        override fun showWebViewAd(ad: ForzaAd.WebViewAd) { shown += "web:" + ad.webViewUrl }
        override fun hideAd() { shown += "hidden" }
    }
    private val tracked = mutableListOf<Event>()
    private val handler = EntityInfoAdHandlerImpl(presenter, object : AnalyticsEngine {
        override fun track(event: Event) { tracked += event }
    })

    /**
     * Every field but webViewUrl is fixed, so the URL is the only thing that differs between
     * tests.
     */
    private fun webAd(url: String) = ForzaAd.WebViewAd.SearchAd(
        EpochTimeMillis(1L), "ad", "advertiser", false, body = "", windowStyle = "", webViewUrl = url,
        adSystemTracker = NoOpAdTracker, clickThroughUrl = "", toolbarStyle = "", contextualEntity = null,
        sectionTitle = "", sectionImage = null, itemsJsonMonorail = "", itemsJsonMultiball = ""
    )

    @Test
    fun aWebAdWithAPageIsShownInTheSlot() {
        handler.consumeAd(AdResult.Success(webAd("https://ads.example/page")))

        assertEquals(listOf("web:https://ads.example/page"), shown)
        assertTrue(tracked.isEmpty())
    }

    @Test
    fun aWebAdWithoutPageHidesTheSlotAndIsReported() {
        handler.consumeAd(AdResult.Success(webAd("")))

        assertEquals(listOf("hidden"), shown)
        // single() throws unless exactly one event was tracked.
        assertTrue(tracked.single() is NonFatalError)
    }

    @Test
    fun noAdHidesTheSlot() {
        handler.consumeAd(AdResult.NoAd)

        assertEquals(listOf("hidden"), shown)
    }
}
