package se.velrivik.livescore.sql

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer

/**
 * The older app news repository as the application hands it out: the legacy API's app news
 * (/iphone_apps/{id}/news) stored, one read leaves the unread list and joins the showable
 * (read) ones.
 */
@RunWith(RobolectricTestRunner::class)
class AppNewsRepositoryStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun fetchedNewsAreStoredAndOneIsRead() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A new install creates no legacy app news table (only upgrades do).
        app.appNewsDao.database.execSQL(AppNewsDao.createTableSql)
        val repository = app.appNewsRepository

        val fetched = repository.fetchAppNews()

        assertEquals(fetched.map { it.id }.toSet(), repository.getAppNews().map { it.id }.toSet())
        val first = repository.getAppNewsById(31L)!!
        assertEquals("Vote for the player of the match", first.headline)
        repository.setAppNewsRead(first)
        assertEquals(fetched.size - 1, repository.getUnreadAppNews().size)
        assertEquals(listOf(31L), repository.getShowableAppNews().map { it.id })
    }
}
