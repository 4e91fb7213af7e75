package se.velrivik.livescore.screens.edit_screen

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.core.NavigationFragmentFactory
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.screens.navigation.NavigationActivity
import java.time.Duration

/**
 * The edit screen of what is followed, as the calendar opens it in NavigationActivity (the
 * container's NavigationFragmentFactory), searching the local server stand-in: a query lists the
 * matching teams and competitions; tapping a team follows it (stored through the container's
 * FollowInteractor) and the screen goes back to the followed list, which shows it.
 */
@RunWith(RobolectricTestRunner::class)
class EditScreenStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    private lateinit var screen: View

    @Before
    fun openTheFollowedEditScreen() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, NavigationActivity.intent(app, false))
            .setup().get()
        val edit = app.kodein.direct.instance<NavigationFragmentFactory>().fromCalendarToEdit()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, edit).commitNow()
        screen = edit.requireView()
    }

    private fun titles(listId: Int): List<String> {
        val list = screen.findViewById<RecyclerView>(listId)
        if (list.visibility != View.VISIBLE) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.title)?.text?.toString() }
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    private fun search(text: String) {
        // typed as a user types: the first letter opens the search, the rest is the query
        val field = screen.findViewById<EditText>(R.id.search_field)
        field.setText(text.take(1))
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        field.setText(text)
        waitUntil("search results") { titles(R.id.search_result).isNotEmpty() }
    }

    @Test
    fun aSearchListsTheMatchingTeamsAndCompetitions() {
        search("Ost")

        val found = titles(R.id.search_result)
        assertTrue(found.toString(), "Ostberg Ladies" in found)
        assertTrue(found.toString(), "Ostmark Women's League" in found)
    }

    @Test
    fun tappingAFoundTeamFollowsItAndListsItAsFollowed() {
        search("Ostberg")
        val list = screen.findViewById<RecyclerView>(R.id.search_result)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.title)?.text?.toString() == "Ostberg Ladies" }

        row.findViewById<View>(R.id.root).performClick()

        waitUntil("the followed list") { "Ostberg Ladies" in titles(R.id.followed_items) }
        val followed = app.kodein.direct.instance<FollowedItemsDataSource>().observeFollowedTeams().blockingFirst()
        assertEquals(listOf(201L), (followed as GetFollowedItemsResult.Success).teams.map { it.id })
    }
}
