package se.velrivik.livescore.activities.settings

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.textsOnceShown

/**
 * The older app news list, started by name: the news stored on the device are shown, then the ones the
 * legacy API (`/iphone_apps/{id}/news` of the local server stand-in) gives, which are stored first.
 */
@RunWith(RobolectricTestRunner::class)
class AppNewsListActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theFetchedNewsAreListed() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.startedDatabase()
        val screen = Robolectric.buildActivity(AppNewsListActivity::class.java, Intent(app, AppNewsListActivity::class.java)).setup().get()

        val texts = screen.textsOnceShown { "Vote for the player of the match" in it }

        assertTrue(texts.toString(), "Vote for the player of the match" in texts)
        assertTrue(texts.toString(), "Velrivia Premier League on TV" in texts)
    }
}

/**
 * The app's database as its start leaves it: the start's first ETag lookup opens it on an io thread, which
 * makes its tables; the news lists' first read of the stored news (the older sql layer's own connection)
 * finds no table before that.
 */
internal fun ForzaApplication.startedDatabase() {
    kodein.direct.instance<DbHelper>().writableDatabase
}
