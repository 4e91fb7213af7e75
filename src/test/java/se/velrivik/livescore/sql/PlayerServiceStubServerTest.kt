package se.velrivik.livescore.sql

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.remote.RemoteService
import se.velrivik.livescore.service.CountryService
import se.velrivik.livescore.service.PlayerService

/**
 * PlayerService on the container's RemoteService: a player's bio and current season stats from the
 * legacy API (the server stand-in's /players/{id} and /players/{id}/current_season_stats), their
 * nationality, club team and tournament ids looked up in the database.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerServiceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun playerInfoCarriesTheStoredCountryAndTournament() {
        val app = RuntimeEnvironment.getApplication()
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val kodein = (app as KodeinAware).kodein.direct
        val db = kodein.instance<DbHelper>().writableDatabase
        // Fresh legacy tables, made from the DAOs' own create SQL (the country table no new install has).
        listOf(CountryDao.tableName to CountryDao.createTableSql, TeamDao.tableName to TeamDao.createTableSql,
                CategoryDao.tableName to CategoryDao.createTableSql,
                UniqueTournamentDao.MainTable.tableName to UniqueTournamentDao.MainTable.createSql).forEach { (table, create) ->
            db.execSQL("DROP TABLE IF EXISTS $table")
            db.execSQL(create)
        }
        CountryService(kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance()).refreshCountries()
        db.execSQL("INSERT INTO unique_tournament (ID, NAME) VALUES (?, ?)", arrayOf<Any>(10L, "Velrivia Premier League"))

        // His club team is not stored, so the bio has no team and the team repository is not asked.
        val info = PlayerService(kodein.instance<RemoteService>(), null).getPlayerInfo(1001L)

        assertEquals("Cas Eke", info.playerBio.name)
        assertEquals("Velrivia", info.playerBio.country?.name)
        assertNull(info.playerBio.team)
        assertEquals(1001, info.playerStats.playerId)
        assertEquals("Velrivia Premier League", info.playerStats.competition?.name)
    }
}
