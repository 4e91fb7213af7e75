/*
 * Opens EntityActivity with the intent the app's NavigationIntentFactory builds for a player,
 * against the class's StubServer. The frame clock is paused, and the test steps it forward until
 * the expected team and tournament names are shown. The @After method resumes frames, so the pause
 * set in the test does not stay set once it ends.
 */
package se.velrivik.livescore.screens.entity

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.texts
import se.velrivik.livescore.utils.tracking.Value

/**
 * A player opened as the app opens one (the container's navigation intents) shows the player the
 * server stand-in serves, with his season's statistics per tournament.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class PlayerPageActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    @Test
    fun playerPageShowsThePlayerAndHisSeasonFromTheServer() {
        // The header's loading shimmer animates without end: frames run only as the clock is moved.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val intent = app.kodein.direct.instance<NavigationIntentFactory>()
            .playerScreenIntent(app, 1001L, "Cas Eke", 101L, null, emptyList(), emptyList(), Value.SEARCH.value)

        // setup() drives the page to resumed. With frames paused, its content then appears only as
        // the helper below moves the clock.
        val page = Robolectric.buildActivity(EntityActivity::class.java, intent).setup().get()

        val expected = listOf("Harbor City FC", "Velrivia Premier League")
        // This uses its own frame-stepping helper, because frames must be advanced for the page to
        // draw while the clock stays paused.
        val shown = page.textsOnceShownFrameByFrame { it.containsAll(expected) }
        for (text in expected) {
            assertTrue(shown.toString(), text in shown)
        }
    }

    /**
     * Each round moves the main looper's clock by 50 ms, which runs the tasks and frames due in
     * that time. It then reads the window's texts and returns them as soon as the predicate holds.
     * After 100 rounds it returns the last texts read, so the caller's assert can report them.
     */
    private fun Activity.textsOnceShownFrameByFrame(expected: (List<String>) -> Boolean): List<String> {
        var seen = emptyList<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            seen = window.decorView.texts()
            if (expected(seen)) return seen
            // The real sleep gives time to work not driven by the looper's clock before the next
            // round.
            Thread.sleep(100)
        }
        return seen
    }
}
