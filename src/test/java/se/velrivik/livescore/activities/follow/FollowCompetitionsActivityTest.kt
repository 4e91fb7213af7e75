/*
 * Exercises the older followed competitions list in its landscape form and its plain form.
 * openList stores a device id and the legacy tables, syncs teams, follows the first two refreshed
 * tournaments and builds the activity. It keeps the controller in a field so that one test can
 * recreate the activity, then waits until the adapter holds one row per followed competition. The
 * tests tap a row and poll with awaitThat. They check that the pane tagged "fragment-" plus the id
 * shows the competition, that pin mode pins without adding a pane, and that the table is
 * reattached after recreation. The sw600dp test checks that the landscape form forwards to the
 * plain list, which then stays open.
 */
package se.velrivik.livescore.activities.follow

import android.provider.Settings
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.model.remote.UniqueTournament
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables

/**
 * The older followed competitions list, started by its intent, lists the followed competitions and shows a chosen one
 * in its pane; in pin mode a tap pins the competition instead.
 */
@RunWith(RobolectricTestRunner::class)
class FollowCompetitionsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * This field is set only by openList; after recreate() it yields the new activity instance,
     * which the earlier returned screen no longer is.
     */
    private lateinit var controller: ActivityController<FollowCompetitionsActivityLandscape>

    private fun openList(): Pair<FollowCompetitionsActivityLandscape, List<String>> {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // The pane's requests need a device id and the legacy tables its data is stored in (as on an upgraded install).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        val service = app.uniqueTournamentService
        // take(2) follows at most two competitions; followedTournaments then gives the names the
        // list is expected to show, in that order.
        service.refreshUniqueTournaments().take(2).forEach { service.setFollowed(it, true) }
        val names = service.followedTournaments.map { it.name }
        controller = Robolectric.buildActivity(FollowCompetitionsActivityLandscape::class.java).setup()
        val screen = controller.get()
        val list = screen.findViewById<ListView>(R.id.follow_listview)
        // The adapter is filled asynchronously, so its count is polled rather than read once.
        awaitThat("The followed competitions were not listed") { list.adapter.count == names.size }
        return screen to names
    }

    @Test
    fun aChosenCompetitionIsShownInThePane() {
        val (screen, names) = openList()
        val list = screen.findViewById<ListView>(R.id.follow_listview)
        // This compares the whole name list, order included, against the service's followed order.
        assertEquals(names, (0 until list.adapter.count).map { (list.adapter.getItem(it) as UniqueTournament).name })

        val chosen = list.adapter.getItem(0) as UniqueTournament
        // performItemClick needs a row view; getView with a null convertView builds one for
        // position 0, and the row id passed is 0.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        awaitThat("The chosen competition was not shown") {
            // The tag lookup returns null until the pane is committed, and the safe calls keep the
            // condition false until then.
            val pane = screen.supportFragmentManager.findFragmentByTag("fragment-" + chosen.id) as CompetitionDetailsMainFragment?
            pane?.view?.findViewById<TextView>(R.id.window_title)?.text?.contains(chosen.name) == true
        }
    }

    @Test
    fun inPinModeATapPinsTheCompetition() {
        val (screen, _) = openList()
        val service = (RuntimeEnvironment.getApplication() as ForzaApplication).uniqueTournamentService
        val list = screen.findViewById<ListView>(R.id.follow_listview)
        val chosen = list.adapter.getItem(1) as UniqueTournament

        // Tapping pinnedBtn first puts the list in pin mode, so the following row click pins
        // instead of opening.
        screen.findViewById<android.view.View>(R.id.pinnedBtn).performClick()
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        awaitThat("The competition was not pinned") { service.pinnedIds.contains(chosen.id) }
        // No pane was added for the pinned competition.
        assertNull(screen.supportFragmentManager.findFragmentByTag("fragment-" + chosen.id))
    }

    @Test
    fun theChosenCompetitionsTableIsShownAgainAfterARecreation() {
        val (screen, _) = openList()
        val list = screen.findViewById<ListView>(R.id.follow_listview)
        val chosen = list.adapter.getItem(0) as UniqueTournament
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        awaitThat("The chosen competition's table was not shown") {
            (screen.supportFragmentManager.findFragmentByTag("fragment-" + chosen.id) as CompetitionDetailsMainFragment?)?.tableFragment?.view != null
        }

        // recreate() destroys and rebuilds the activity, so from here the test reads the activity
        // through controller.get() and not through screen.
        controller.recreate()

        // The retained pane shows its table again, in a fragment made for the new view.
        awaitThat("The table was not shown again after the recreation") {
            // The same tag is looked up in the new activity's fragment manager; attachment to the
            // window shows the table fragment was made for the new view.
            val pane = controller.get().supportFragmentManager.findFragmentByTag("fragment-" + chosen.id) as CompetitionDetailsMainFragment?
            pane?.tableFragment?.view?.isAttachedToWindow == true
        }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheListStaysOpenAndTheLandscapeFormSendsToIt() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // No device id or sync is set up, since this test starts no pane loads.
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)

        // finishing in onCreate, it goes no further (as on a device)
        val landscape = Robolectric.buildActivity(FollowCompetitionsActivityLandscape::class.java).create().get()
        // Only create() is run because the landscape form finishes in onCreate; the started intent
        // shows it forwarded to the plain list.
        assertEquals(FollowCompetitionsActivity::class.java.name, shadowOf(landscape).nextStartedActivity.component!!.className)

        // the list it sends to stays, instead of sending back to the landscape form
        val list = Robolectric.buildActivity(FollowCompetitionsActivity::class.java).setup().get()
        // The plain list is neither finishing nor starting anything, so on sw600dp there is no
        // loop back to the landscape form.
        assertFalse(list.isFinishing)
        assertNull(shadowOf(list).nextStartedActivity)
    }

    /**
     * Polls the condition until it holds, draining the main looper and sleeping 20 ms between
     * tries. With the 15 s deadline that is roughly 750 polls at most; after that, check throws
     * IllegalStateException with the message.
     */
    private fun awaitThat(message: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // The condition is tested before the deadline, so a condition that is already true
            // returns without any idling.
            check(System.currentTimeMillis() < deadline) { message }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
