/*
 * Seeds a device id and the stored competitions, then opens AddCompetitionsActivity and waits for
 * the categories from the StubServer rule. The test drives the ExpandableListView by clicking flat
 * positions derived from packed positions: first the Velrivia group, then the child whose id is
 * 10. Opening the group must show Velrivia's two competitions and nothing from the other category.
 * The child click must leave competition 10 as the only followed one, which the test polls for.
 */
package se.velrivik.livescore.activities.follow

import android.provider.Settings
import android.widget.ExpandableListView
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
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.Category
import se.velrivik.livescore.textsOnceShown

/**
 * The add-competitions list on a new install: the categories come from the legacy API, a category
 * opened shows its stored competitions, and a competition tapped is followed.
 */
@RunWith(RobolectricTestRunner::class)
class AddCompetitionsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun aCategoryOpensToItsCompetitionsAndOneTappedIsFollowed() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The competitions as the app's start-up sync stores them.
        app.uniqueTournamentService.refreshUniqueTournaments()

        val screen = Robolectric.buildActivity(AddCompetitionsActivity::class.java).setup().get()
        // Waits until both category names are shown before any clicks.
        val categories = screen.textsOnceShown { it.containsAll(listOf("Velrivia", "Ostmark")) }
        assertTrue(categories.toString(), categories.containsAll(listOf("Velrivia", "Ostmark")))

        val list = screen.findViewById<ExpandableListView>(android.R.id.list)
        // Finds the group by the name of the Category the adapter returns rather than by an
        // assumed order.
        val velrivia = (0 until list.expandableListAdapter.groupCount).first {
            (list.expandableListAdapter.getGroup(it) as Category).name == "Velrivia"
        }
        // Turns the group index into a packed position and then into a flat list position, the
        // index performItemClick expects. A click on a group header expands that group.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(velrivia)), 0)
        val shown = screen.textsOnceShown { it.contains("Velrivia Cup") }
        assertTrue(shown.toString(), shown.containsAll(listOf("Velrivia Premier League", "Velrivia Cup")))
        // Ostmark Women's League belongs to the category that was not opened, so it must not be
        // shown.
        assertTrue("Ostmark Women's League" !in shown)

        // Finds the child by its adapter id, 10, rather than by position.
        val league = (0 until list.expandableListAdapter.getChildrenCount(velrivia)).first {
            list.expandableListAdapter.getChildId(velrivia, it) == 10L
        }
        // The last argument is the row id passed to the click listener, set to the same 10 as the
        // child's id.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(velrivia, league)), 10L)
        // Polls at most 100 times, 50 ms apart, about 5 s. waited++ < 100 is true for waited 0 to
        // 99, giving exactly 100 rounds.
        var waited = 0
        while (app.uniqueTournamentService.followedUniqueTournaments.isEmpty() && waited++ < 100) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // Exactly one competition, id 10, must be followed.
        assertEquals(listOf(10L), app.uniqueTournamentService.followedUniqueTournaments.map { it.id })
    }
}
