/*
 * Hosts the priority fragment in a bare FragmentActivity instead of its own screen and commits it
 * synchronously. It waits for the followed names to appear, ticks the second row and clicks
 * move-to-top. It then pauses the host and polls the service until the stored order flips or 50
 * rounds pass.
 */
package se.velrivik.livescore.activities.settings

import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.textsOnceShown

/**
 * The followed competitions' priority list shows them in their order; a checked one moved to the
 * top keeps that place once the list is left.
 */
@RunWith(RobolectricTestRunner::class)
class TournamentsPriorityFragmentTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun aCompetitionMovedToTheTopKeepsItsPlace() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val service = app.uniqueTournamentService
        val followed = service.refreshUniqueTournaments().take(2)
        followed.forEach { service.setFollowed(it, true) }
        val names = service.getFollowedTournaments().map { it.name }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = TournamentsPriorityFragment()
        // commitNow adds the fragment synchronously, so its view exists for requireView below.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(controller.get().textsOnceShown { it.containsAll(names) }.containsAll(names))

        val rows = fragment.requireView().findViewById<LinearLayout>(R.id.item_list)
        // With two followed competitions, moving row 1 to the top turns [a, b] into [b, a], which
        // is names.reversed().
        rows.getChildAt(1).findViewById<CheckBox>(R.id.checkbox).isChecked = true
        fragment.requireView().findViewById<android.view.View>(R.id.moveToTop).performClick()
        // The order is read only after the host pauses, so leaving the list is the point at which
        // it is expected to be stored.
        controller.pause()
        var order = names
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            order = service.getFollowedTournaments().map { it.name }
            if (order == names.reversed()) break
            Thread.sleep(100)
        }
        assertEquals(names.reversed(), order)
    }
}
