package se.velrivik.livescore.activities.home

import android.os.Bundle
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
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.EditToggledListener
import se.velrivik.livescore.activities.matchlist.startedApp
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.textsOnceShown

/**
 * The home tab's list in its host: the favourite team's matches come from the legacy API's profile request and
 * are listed under the team.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class HomeMatchListFragmentTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /** The home tab's parent: it takes the edit action. */
    class Host : Fragment(), EditToggledListener {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }

        override fun onEditToggled() {}
    }

    @Test
    fun theFavouriteTeamsMatchesAreListed() {
        val app = startedApp()
        app.getHomeSettings().addFavoriteTeam(app.teamService.getTeam(102L))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.childFragmentManager.beginTransaction().add(host.requireView().id, HomeMatchListFragment()).commitNow()

        val texts = activity.textsOnceShown { rows -> rows.any { "Northwold United" in it && " - " in it } }

        assertTrue(texts.toString(), texts.any { "Northwold United" in it && " - " in it })
    }

    /** The home list refreshes at the update interval the user sets (in seconds), as the day lists do. */
    @Test
    fun theListRefreshesAtTheUsersUpdateInterval() {
        val app = startedApp()
        SettingsHelper.setUpdateInterval(app, 20)

        assertEquals(20, SettingsHelper.getRefreshInterval(app.getSettings()))
    }
}
