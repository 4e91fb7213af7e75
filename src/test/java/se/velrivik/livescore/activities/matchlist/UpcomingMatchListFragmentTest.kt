/*
 * Puts UpcomingMatchListFragment into a parent fragment inside a bare AppCompatActivity and checks
 * two outcomes. In the first test, selecting the page makes it fetch from the stub server and list
 * the coming matches. In the second test, an empty fetch result makes the page hide its spinner
 * and show its message. Both tests call startedApp first and commit the host before the page,
 * because the page goes into the host's child fragment manager under the host view's fixed id.
 */
package se.velrivik.livescore.activities.matchlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.EditToggledListener
import se.velrivik.livescore.textsOnceShown

/**
 * The older match lists' upcoming page, under a host that takes its "add team" action (as the calendar does):
 * it fetches the coming week's matches from the legacy API and lists them, each row with its teams.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class UpcomingMatchListFragmentTest {

    /**
     * One stub server for the whole class, as a static class rule.
     */
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * The host's view has a fixed id, so the page can be added under that same id without reading
     * the view back.
     */
    class Host : Fragment(), EditToggledListener {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: android.os.Bundle?): View =
            FrameLayout(inflater.context).apply { id = 0x7e000001 }

        /**
         * The edit action is accepted and ignored.
         */
        override fun onEditToggled() {}
    }

    @Test
    fun theComingMatchesAreListed() {
        startedApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val upcoming = UpcomingMatchListFragment()
        host.childFragmentManager.beginTransaction().add(0x7e000001, upcoming).commitNow()
        // The page is selected by hand. Its fetch is only expected after this call.
        upcoming.onSelected()

        // Collection stops once one of the two expected matches is shown, and both are then
        // asserted.
        val texts = activity.textsOnceShown { "Ironbridge Athletic - Harbor City FC" in it }

        assertTrue(texts.toString(), "Ironbridge Athletic - Harbor City FC" in texts && "Saltmarsh Rovers - Harbor City FC" in texts)
    }

    /**
     * This test never selects the page, so no fetch is made. The fetch result is handed in
     * directly instead.
     */
    @Test
    fun anEmptyListShowsTheMessageInsteadOfTheSpinner() {
        startedApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val upcoming = UpcomingMatchListFragment()
        host.childFragmentManager.beginTransaction().add(0x7e000001, upcoming).commitNow()

        // No team followed has a coming match: the fetch gives an empty list.
        upcoming.onFetchedMatches(emptyList())

        // With no matches, the progress bar must be gone and the message visible, not the reverse.
        val view = upcoming.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressBar1).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.message).visibility)
    }
}
