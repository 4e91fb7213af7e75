package se.velrivik.livescore.sql

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.remote.RemoteService
import se.velrivik.livescore.service.StadiumService

/**
 * StadiumService with the container's RemoteService: a stadium fetched from the legacy API (the
 * server stand-in's /stadia/{id}) is parsed by StadiumRequest, stored through StadiumDao and found
 * again; one the server does not know gives null and stores nothing.
 */
@RunWith(RobolectricTestRunner::class)
class StadiumServiceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private lateinit var service: StadiumService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Dao.database(app).execSQL("DROP TABLE IF EXISTS " + StadiumDao.tableName)
        Dao.database(app).execSQL(StadiumDao.createTableSql)
        val kodein = (app as KodeinAware).kodein.direct
        service = StadiumService(kodein.instance<RemoteService>(), StadiumDao(app), kodein.instance<AnalyticsEngine>())
    }

    @Test
    fun aFetchedStadiumIsStoredAndFoundAgain() {
        // team 101 plays at stadium 1010, "Harbor Arena"
        assertEquals("Harbor Arena", service.fetchNew(1010)?.stadiumName)

        val stored = service.getStadiumById(1010)
        assertEquals(1010, stored?.stadiumId)
        assertEquals("Harbor Arena", stored?.stadiumName)
    }

    @Test
    fun anUnknownStadiumGivesNullAndStoresNothing() {
        assertNull(service.fetchNew(999))
        assertNull(service.getStadiumById(999))
    }
}
