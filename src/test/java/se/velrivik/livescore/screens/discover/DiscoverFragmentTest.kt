/*
 * Drives the discover list under Robolectric against a StubServer that runs once for the whole
 * class. Each test first prepares the application: it creates the legacy tables, readies the
 * tournament DAO and fetches and stores teams. Only then does it add a DiscoverFragment to a bare
 * AppCompatActivity and wait for the story texts. The first test then taps a match card and checks
 * the intent that starts. The other two rebuild the fragment's view by detach and attach, by
 * replace, or by recreating the activity, and check that the loader view is hidden afterwards.
 */
package se.velrivik.livescore.screens.discover

import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.MatchInfoActivity
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.screens.discover.view.DiscoverFragment
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.utils.tracking.Value

/**
 * The discover list shows the stories the server stand-in makes from its data set (`/discover_stories`):
 * "Coming up" with its match card (the teams as stored), and a popular team's story with a card a forward.
 * A tapped match card opens the match screen on that match, as from discover.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class DiscoverFragmentTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theStoriesAreShownAndAMatchCardOpensTheMatch() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The database comes from the application's Kodein container, so the tables are created
        // through the DbHelper the app's code resolves.
        val db = (app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase
        createLegacyTables(db)
        // Tournaments and teams are made ready before any fragment exists, so the first load of
        // the list finds this data in place.
        app.getUniqueTournamentDao().ensureReady()
        app.teamService.fetchAndStoreTeams()
        // setup() takes the host through create, start and resume, so the fragment added next
        // reaches the resumed state at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DiscoverFragment()).commitNow()

        // The predicate names a heading and a player card's text, so the wait ends only when both
        // stories are on screen.
        val texts = activity.textsOnceShown { "Coming up" in it && "Jonas Gran" in it }

        // texts.toString() is the failure message, so a failing run prints every text that was
        // shown.
        assertTrue(texts.toString(), "Coming up" in texts && "Harbor City FC" in texts && "Jonas Gran" in texts)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_state_info).visibility)
        // findViewById returns the first view with that id, so the tap goes to the parent of the
        // first match card's status container.
        val matchCard = activity.findViewById<View>(R.id.match_status_container).parent as View
        matchCard.performClick()
        // nextStartedActivity takes the intent the click started off the shadow's queue. If the
        // click started nothing, the next line fails.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MatchInfoActivity::class.java.name, started.component?.className)
        assertEquals(Value.DISCOVER.value, started.getStringExtra("intent_extra_referral"))
        // The match is checked by its team names against the shown texts rather than by id, so the
        // test holds whichever match the data set puts in the card.
        val match = started.getSerializableExtra("match") as Match
        assertTrue(texts.toString(), match.homeTeam.name in texts && match.awayTeam.name in texts)
    }

    @Test
    fun aNewViewOfTheListHidesItsSpinnerOnceTheStoriesAreBack() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val db = (app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase
        createLegacyTables(db)
        app.getUniqueTournamentDao().ensureReady()
        app.teamService.fetchAndStoreTeams()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        activity.textsOnceShown { "Coming up" in it }
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()

        // Polls at most 100 rounds with a 100 ms sleep between them, so the wait is bounded to
        // about ten seconds. It ends as soon as the loader is gone.
        for (attempt in 1..100) {
            // idle() runs the tasks queued on the main looper, which delivers anything posted to
            // the main thread since the last round.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (activity.findViewById<View>(R.id.loader).visibility == View.GONE) break
            Thread.sleep(100)
        }

        // Asserted again after the loop, because breaking out early and running out of attempts
        // leave the loop the same way.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loader).visibility)
    }

    /** A discover list put in place of another, or restored with its recreated activity, shows its own stories. */
    @Test
    fun aNewOrRecreatedDiscoverListHidesItsSpinnerOnceTheStoriesAreBack() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val db = (app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase
        createLegacyTables(db)
        app.getUniqueTournamentDao().ensureReady()
        app.teamService.fetchAndStoreTeams()
        // The controller is kept, not just the activity, so the activity can be recreated further
        // down.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, DiscoverFragment()).commitNow()
        controller.get().textsOnceShown { "Coming up" in it }

        val second = DiscoverFragment()
        // replace removes the first list and adds a new one in the same container. The new list
        // must load its stories on its own.
        controller.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, second).commitNow()
        controller.get().textsOnceShown { "Coming up" in it }
        // requireView() scopes the lookup to the second fragment's own hierarchy.
        assertEquals("new list", View.GONE, second.requireView().findViewById<View>(R.id.loader).visibility)

        // recreate() builds a new activity from saved state, and its fragment manager restores the
        // list as a new instance. That is why the fragment is looked up again.
        controller.recreate()
        // single() fails if the restore left no discover list or more than one.
        val restored = controller.get().supportFragmentManager.fragments.single { it is DiscoverFragment }
        controller.get().textsOnceShown { "Coming up" in it }
        assertEquals("restored list", View.GONE, restored.requireView().findViewById<View>(R.id.loader).visibility)
    }
}
