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
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer

/**
 * The older tournament service as the application hands it out: the legacy API's tournament list
 * (/tournaments) stored in TournamentDao and a tournament read back from it by id.
 */
@RunWith(RobolectricTestRunner::class)
class TournamentServiceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun refreshedTournamentsAreReadBackById() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val db = (app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase
        // A new install's DbHelper creates no legacy tournament table (only upgrades do).
        db.execSQL("DROP TABLE IF EXISTS ${TournamentDao.MainTable.tableName}")
        db.execSQL(TournamentDao.MainTable.createTableSql)

        val service = app.tournamentService
        val fetched = service.refreshTournaments()

        assertEquals(5, fetched.size)
        val stored = service.getTournament(10L)
        assertEquals("Velrivia Premier League", stored.addonName)
        assertEquals(10L, stored.uniqueTournament.id)
        assertNull(service.getTournament(99L))
    }
}
