package se.velrivik.livescore.screens.daily_news

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BarsHolder

/**
 * The daily news page's toolbar toggle subscribes the device to the daily news category and
 * unsubscribes it again; the toggle shows the stored state.
 */
@RunWith(RobolectricTestRunner::class)
class DailyNewsFragmentMultiballTest {

    @Test
    fun theToggleSubscribesToTheDailyNewsAndBack() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DailyNewsFragmentMultiball()).commitNow()
        ShadowLooper.idleMainLooper()
        val toggle = host.toolbar.menu.findItem(R.id.action_daily_news_notif_toggle).actionView!!
        val on = host.getString(R.string.daily_news_notifications_on)
        val off = host.getString(R.string.daily_news_notifications_off)
        assertEquals(off, toggle.tagOnceSettled(off))

        toggle.performClick()
        assertEquals(on, toggle.tagOnceSettled(on))

        toggle.performClick()
        assertEquals(off, toggle.tagOnceSettled(off))
    }

    private fun View.tagOnceSettled(expected: String): Any? {
        for (attempt in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (tag == expected) break
            Thread.sleep(100)
        }
        return tag
    }

    class Host : AppCompatActivity(), BarsHolder {
        override val toolbar: Toolbar by lazy { Toolbar(this) }
        override val bottomBar: View by lazy { View(this) }
        override fun showBottomBar() {}
        override fun hideBottomBar() {}
        override fun setOnClickListener(listener: (View) -> Unit) {}
        override fun setOddsCounter(counter: Int) {}
        override fun setOddsCoefficient(coefficient: String) {}
        override fun showBetBuilder() {}
        override fun hideBetBuilder() {}
    }
}
