/*
 * Puts CalendarFragment into a parent fragment inside a bare AppCompatActivity, with the stub
 * server answering, and checks that it opens on today's page and lists a match from the server.
 * startedApp prepares the application before anything is shown. The host is committed first,
 * because the calendar goes into the host's child fragment manager under the id of the host's
 * view. textsOnceShown is given a predicate on the shown texts and returns the texts it read.
 */
package se.velrivik.livescore.activities.matchlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.EditToggledListener
import se.velrivik.livescore.screens.main.MainNavigationHolder
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.utils.tracking.Value

/**
 * The calendar tab in its host: its day tabs open on today (two days back comes first), whose page fetches the
 * day from the legacy API and lists its matches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class CalendarFragmentTest {

    /**
     * One stub server for the whole class, as a static class rule.
     */
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /** The calendar's parent (the main screen's calendar tab): it takes the edit action. */
    class Host : Fragment(), EditToggledListener {
        /**
         * The FrameLayout gets a generated id, because the calendar is added under that id, read
         * back with requireView().
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }

        /**
         * The edit action is accepted and ignored: the test checks no edit behaviour.
         */
        override fun onEditToggled() {}
    }

    @Test
    fun theCalendarOpensOnTodayWithItsMatches() {
        // The show-all-competitions setting is turned on only after startedApp has prepared the
        // application.
        startedApp().calendarSettings.setShowAllCompetitions(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        // commitNow creates the host's view right away, so requireView can be used when the
        // calendar is added.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val calendar = CalendarFragment()
        // The navigation holder is given before the calendar is added: its hide and show calls do
        // nothing, and the previous tab is Value.DEFAULT.
        calendar.setMainNavigationHolder(object : MainNavigationHolder {
            override fun hideMainNavigation(animate: Boolean) {}
            override fun showMainNavigation(animate: Boolean) {}
            override fun getPreviousTabValue() = Value.DEFAULT
        })
        host.childFragmentManager.beginTransaction().add(host.requireView().id, calendar).commitNow()

        val texts = activity.textsOnceShown { "Northwold United - Harbor City FC" in it }

        assertTrue(calendar.currentFragment is TodayMatchListFragment)
        // The collected texts serve as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(texts.toString(), "Northwold United - Harbor City FC" in texts)
    }
}
