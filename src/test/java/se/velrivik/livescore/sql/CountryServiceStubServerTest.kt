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

/**
 * CountryService on the container's RemoteService and database: the countries fetched from the
 * legacy API (the server stand-in's /countries) are stored in one transaction and read back by id.
 */
@RunWith(RobolectricTestRunner::class)
class CountryServiceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun fetchedCountriesAreStoredAndReadBackById() {
        val app = RuntimeEnvironment.getApplication()
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val kodein = (app as KodeinAware).kodein.direct
        val dbHelper = kodein.instance<DbHelper>()
        // A new install's DbHelper creates no country table (only upgrades do).
        dbHelper.writableDatabase.execSQL("DROP TABLE IF EXISTS " + CountryDao.tableName)
        dbHelper.writableDatabase.execSQL(CountryDao.createTableSql)
        val service = CountryService(kodein.instance<RemoteService>(), CountryDao(dbHelper), TeamDao(dbHelper), kodein.instance<UniqueTournamentDao>())

        assertEquals(listOf("Velrivia", "Ostmark"), service.refreshCountries().map { it.name })

        assertEquals("Ostmark", service.getCountry(2)?.name)
        assertNull(service.getCountry(99))
    }
}
