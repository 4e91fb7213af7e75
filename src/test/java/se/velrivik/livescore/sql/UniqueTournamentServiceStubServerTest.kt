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
import se.velrivik.livescore.service.CategoryService

/**
 * The older unique tournament service as the application hands it out: on a new install the competitions of the legacy API (/unique_tournaments) are stored with their
 * categories, a followed one is read back as followed and among the followed, an unfollowed one
 * no longer.
 */
@RunWith(RobolectricTestRunner::class)
class UniqueTournamentServiceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun storedCompetitionsAreFollowedUnfollowedAndFound() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val db = (app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase
        db.execSQL("DROP TABLE IF EXISTS " + CategoryDao.tableName)
        db.execSQL(CategoryDao.createTableSql)
        CategoryService(app).fetchAndStoreCategories()
        val service = app.uniqueTournamentService

        // Nothing is stored yet; the service makes its tables first.
        assertTrue(service.allUniqueTournaments.isEmpty())
        val fetched = service.refreshUniqueTournaments()
        assertEquals(4, fetched.size)
        val league = service.getUniqueTournament(10L)
        assertEquals("Velrivia Premier League", league.name)
        assertEquals("Velrivia", league.category.name)

        service.followUniqueTournaments(listOf(30L, 10L))
        service.setFollowed(service.getUniqueTournament(30L), false)

        assertTrue(service.isFollowed(league))
        assertFalse(service.isFollowed(service.getUniqueTournament(30L)))
        assertEquals(listOf(10L), service.followedUniqueTournaments.map { it.id })
    }
}
