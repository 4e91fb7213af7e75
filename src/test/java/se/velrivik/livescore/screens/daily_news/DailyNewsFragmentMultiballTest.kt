/*
 * Adds the daily news page to a host with a toolbar, then clicks the toggle's action view twice.
 * After each click it waits for the tag to read the on or off label.
 */
package se.velrivik.livescore.screens.daily_news

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.BarsHost
import se.velrivik.livescore.R

/**
 * The daily news page's toolbar toggle subscribes the device to the daily news category and
 * unsubscribes it again; the toggle shows the stored state.
 */
@RunWith(RobolectricTestRunner::class)
class DailyNewsFragmentMultiballTest {

    @Test
    fun theToggleSubscribesToTheDailyNewsAndBack() {
        val host = Robolectric.buildActivity(BarsHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DailyNewsFragmentMultiball()).commitNow()
        ShadowLooper.idleMainLooper()
        // The toggle's tag holds the label string of the current state.
        val toggle = host.toolbar.menu.findItem(R.id.action_daily_news_notif_toggle).actionView!!
        val on = host.getString(R.string.daily_news_notifications_on)
        val off = host.getString(R.string.daily_news_notifications_off)
        assertEquals(off, toggle.tagOnceSettled(off))

        toggle.performClick()
        assertEquals(on, toggle.tagOnceSettled(on))

        toggle.performClick()
        assertEquals(off, toggle.tagOnceSettled(off))
    }

    /**
     * Idles the main looper and waits 100 ms between up to 100 checks, about 10 s in all. It
     * returns the tag even if it never matched, so a timeout fails as an assert mismatch.
     */
    private fun View.tagOnceSettled(expected: String): Any? {
        for (attempt in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (tag == expected) break
            Thread.sleep(100)
        }
        return tag
    }
}
