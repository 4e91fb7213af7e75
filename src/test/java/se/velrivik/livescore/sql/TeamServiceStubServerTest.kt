package se.velrivik.livescore.sql

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer

/**
 * The older team service as the application hands it out: the legacy API's teams (/teams) stored
 * in TeamDao, one followed and unfollowed again, found by the search service by part of its name
 * whatever its accents and case, and its info (/teams/{id}) with its previous match stored.
 */
@RunWith(RobolectricTestRunner::class)
class TeamServiceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun storedTeamsAreFollowedFoundAndTheirInfoStored() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val db = (app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase
        // Fresh legacy tables, made from the DAOs' own create SQL.
        listOf(TeamDao.tableName to TeamDao.createTableSql, FollowTeamDao.tableName to FollowTeamDao.createTableSql,
                SubscriptionDao.tableName to SubscriptionDao.createTableSql,
                ManagerLiveFeedDao.tableName to ManagerLiveFeedDao.createTableSql,
                MatchDao.MainTable.tableName to Dao.createTableSql(MatchDao.MainTable.tableName, MatchDao.MainTable.MatchColumns.values())).forEach { (table, create) ->
            db.execSQL("DROP TABLE IF EXISTS $table")
            db.execSQL(create)
        }
        // Nor a competition table, which the older services make before they use it.
        app.getUniqueTournamentDao().ensureReady()
        val service = app.teamService

        assertEquals(16, service.fetchAndStoreTeams().size)
        val harbor = service.getTeam(101L)
        assertEquals("Harbor City FC", harbor.name)

        assertTrue(service.followTeam(harbor))
        assertFalse(service.followTeam(harbor))
        assertEquals(listOf(101L), service.followedTeams.map { it.id })
        service.unfollowTeam(harbor)
        assertTrue(service.followedTeams.isEmpty())

        val found = app.searchService.findTeams("HARBOR")
        assertEquals(listOf(101L), found.map { it.id })

        val info = service.fetchAndStoreTeamInfo(harbor)
        val previous = info.previousMatch
        val cursor = db.rawQuery("SELECT HOME_TEAM_ID, AWAY_TEAM_ID FROM match WHERE ID = ?", arrayOf(previous.id.toString()))
        cursor.use {
            assertTrue(it.moveToFirst())
            assertEquals(setOf(previous.homeTeam.id, previous.awayTeam.id), setOf(it.getLong(0), it.getLong(1)))
        }
    }
}
