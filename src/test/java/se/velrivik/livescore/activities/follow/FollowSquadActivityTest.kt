/*
 * Builds a squad from the stub server's legacy team page answer and copies each player into a
 * SquadPlayer. It opens FollowSquadActivity with that list and a remote Team as extras. Once "Cas
 * Eke" shows, it takes the single FollowSquadFragment and calls onListItemClick for his row
 * directly. It then checks that the started intent targets PlayerInfoActivity with his id and
 * name.
 */
package se.velrivik.livescore.activities.follow

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.player.PlayerInfoActivity
import se.velrivik.livescore.legacy.api.model.entities.Team as LegacyTeam
import se.velrivik.livescore.model.remote.SquadPlayer
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown

/**
 * The squad list, opened by its intent with a team's squad from the legacy team page answer,
 * shows the players, and a tapped player opens the player page with his id and name.
 */
@RunWith(RobolectricTestRunner::class)
class FollowSquadActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun squadIsListedAndAPlayerOpensHisPage() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        // The team page answer is fetched synchronously on the test thread, after the legacy
        // tables it may be matched against exist.
        val served = app.getRemoteService().getTeamPageData(LegacyTeam().apply { id = 101L; name = "Harbor City FC" }).squad
        // Only id, name, shirt number and country id are carried over into each SquadPlayer.
        val squad = ArrayList(served.map { p ->
            SquadPlayer().apply { id = p.id; name = p.name; shirtNumber = p.shirtNumber; countryId = p.countryId }
        })
        val team = Team().apply { id = 101L; name = "Harbor City FC" }
        val intent = Intent(app, FollowSquadActivity::class.java)
            .putExtra("intent_extra_squad", squad).putExtra("intent_extra_team", team)

        val page = Robolectric.buildActivity(FollowSquadActivity::class.java, intent).setup().get()

        val shown = page.textsOnceShown { "Cas Eke" in it }
        assertTrue(shown.toString(), "Cas Eke" in shown)
        // single() fails if there is no FollowSquadFragment or more than one.
        val list = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FollowSquadFragment>().single()
        // The test relies on the list rows keeping the squad extra's order, so the index in squad
        // is the row position.
        val row = squad.indexOfFirst { it.name == "Cas Eke" }
        // The click goes straight to the fragment's handler with the laid-out child view, rather
        // than through a view click.
        list.onListItemClick(list.listView!!, list.listView!!.getChildAt(row), row, 0)
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(PlayerInfoActivity::class.java.name, opened.component!!.className)
        // The id must equal the one copied from the served squad, which ties the started page to
        // the tapped row.
        assertEquals(squad[row].id, opened.getLongExtra("playerId", 0))
        assertEquals("Cas Eke", opened.getStringExtra("playerName"))
    }
}
