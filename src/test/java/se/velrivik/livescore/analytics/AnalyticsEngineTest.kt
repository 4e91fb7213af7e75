/*
 * AnalyticsEngine.Impl gets a list of observers and a CrashlyticsTracker, and track passes each
 * event on to them. Here the only observer is an AmazonObserver over a reflective proxy that
 * records every call as text. JUnit creates a new instance for each test method, so the recorded
 * and reported lists start empty in every test.
 */
package se.velrivik.livescore.analytics

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.livescore.analytics.amazon.AmazonObserver
import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.analytics.events.amazon.ChangeSettingEvent

class AnalyticsEngineTest {

    private val recorded = mutableListOf<String>()
    private val reported = mutableListOf<Throwable>()

    /** Records each Amazon call; a setting named "broken" makes the tracker fail. */
    private val amazonTracker = Proxy.newProxyInstance(
        AmazonTracker::class.java.classLoader, arrayOf(AmazonTracker::class.java)
    ) { _, method, args ->
        if (args?.firstOrNull() == "broken") throw IllegalStateException("tracker down")
        // The entry is the method name followed by the arguments joined with commas in
        // parentheses, for example "recordChangeSetting(language,sv)". Because the throw comes
        // first, a failing call leaves no entry.
        recorded += method.name + args.orEmpty().joinToString(",", "(", ")")
        null
    } as AmazonTracker

    /**
     * Only trackException records anything, so reported holds exactly the failures the engine
     * caught.
     */
    private val crashlyticsTracker = object : CrashlyticsTracker {
        override fun trackException(exception: Throwable) { reported += exception }
        override fun trackEvent(key: String) {}
        override fun setString(key: String, value: String) {}
        override fun setLong(key: String, value: Long) {}
    }

    @Test
    fun trackedEventReachesItsTracker() {
        val engine = AnalyticsEngine.Impl(listOf(AmazonObserver(amazonTracker, false)), crashlyticsTracker)

        engine.track(ChangeSettingEvent("odds_format", "decimal"))

        assertEquals(listOf("recordChangeSetting(odds_format,decimal)"), recorded)
    }

    @Test
    fun failingEventIsReportedAndLaterEventsStillArrive() {
        val engine = AnalyticsEngine.Impl(listOf(AmazonObserver(amazonTracker, false)), crashlyticsTracker)

        // "broken" as the first argument makes the proxy throw. The test goes on only if track
        // does not let the exception out.
        engine.track(ChangeSettingEvent("broken", "x"))
        engine.track(ChangeSettingEvent("language", "sv"))

        // single() also fails if more or fewer than one exception was reported.
        assertEquals("tracker down", reported.single().message)
        assertEquals(listOf("recordChangeSetting(language,sv)"), recorded)
    }
}
