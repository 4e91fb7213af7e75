package se.velrivik.livescore.activities.follow

import android.content.Intent
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.kodein.di.direct
import org.kodein.di.generic.instance
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown

/**
 * The older fixtures pages: a team's fixtures, as a list or by round, list its matches from the legacy
 * API (/teams/{id}/matches); a competition's fixtures by round list the competition's matches
 * (/unique_tournaments/{id}/matches) and none of another competition.
 */
@RunWith(RobolectricTestRunner::class)
class FollowFixturesActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun app(teamsStored: Boolean = true): ForzaApplication {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The teams the rows name, as the start-up sync of an upgraded install stores them.
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        if (teamsStored) app.teamService.fetchAndStoreTeams()
        return app
    }

    @Test
    fun teamFixturesShowTheTeamsMatches() {
        val app = app()
        val team = Team().apply { id = 101L; name = "Harbor City FC" }
        val intent = Intent(app, FollowFixturesActivity::class.java).putExtra("intent_extra_team", team)

        val page = Robolectric.buildActivity(FollowFixturesActivity::class.java, intent).setup().get()

        // Its matches in three and six days; today's match (Northwold United) leaves the list once it has kicked off.
        val shown = page.textsOnceShown { texts -> texts.any { "Saltmarsh Rovers - Harbor City FC" in it } }
        assertTrue(shown.toString(), shown.any { "Ironbridge Athletic - Harbor City FC" in it })
    }

    @Test
    fun teamFixturesShowBeforeTheTeamSync() {
        // A new install: the rows' teams are not stored yet (the match rows' women flag is unknown).
        val app = app(teamsStored = false)
        val intent = Intent(app, FollowFixturesActivity::class.java).putExtra("intent_extra_team", Team().apply { id = 101L; name = "Harbor City FC" })

        val page = Robolectric.buildActivity(FollowFixturesActivity::class.java, intent).setup().get()

        // Its two matches in three and six days are listed (their rows name the teams once the sync has stored them).
        val shown = page.textsOnceShown { texts -> texts.count { " - " in it } == 2 }
        assertEquals(shown.toString(), 2, shown.count { " - " in it })
    }

    @Test
    fun teamFixturesByRoundShowTheTeamsMatches() {
        val app = app()
        val team = Team().apply { id = 101L; name = "Harbor City FC" }
        val intent = Intent(app, FollowFixturesTabsActivity::class.java).putExtra("intent_extra_team", team)

        val page = Robolectric.buildActivity(FollowFixturesTabsActivity::class.java, intent).setup().get()

        // Its matches, fetched from /teams/{id}/matches, are rows of its round's tab.
        val shown = page.textsOnceShown { texts -> texts.any { " - " in it && "Harbor City FC" in it } }
        assertTrue(shown.toString(), shown.any { " - " in it && "Harbor City FC" in it })
    }

    @Test
    fun competitionFixturesByRoundShowItsMatches() {
        val app = app()
        val tournament = UniqueTournament().apply { id = 20L; name = "Ostmark Women's League" }
        // The competition page that opens it has stored the competition's matches already.
        app.matchService.fetchMatchesByUniqueTournament(tournament)
        val intent = Intent(app, FollowFixturesTabsActivity::class.java).putExtra("intent_extra_competition", tournament)

        val page = Robolectric.buildActivity(FollowFixturesTabsActivity::class.java, intent).setup().get()

        // Which rounds fit on the screen depends on the time of day; each row shown is one of the competition's.
        val shown = page.textsOnceShown { texts -> texts.any { " - " in it } }
        val rows = shown.filter { " - " in it }
        val teams = listOf("Ostberg Ladies", "Kaltsee SC", "Tannfeld FC", "Rheinau Women")
        assertTrue(shown.toString(), rows.isNotEmpty() && rows.all { row -> teams.count { it in row } == 2 })
    }
}
