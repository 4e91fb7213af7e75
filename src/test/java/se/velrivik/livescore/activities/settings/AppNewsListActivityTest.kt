package se.velrivik.livescore.activities.settings

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.screens.app_news.details.AppNewsActivity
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

    /** A tapped news opens the details screen (on the container's AppNewsInteractor), which shows its page and marks it read. */
    @Test
    fun aTappedNewsIsShownAndMarkedRead() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.startedDatabase()
        val screen = Robolectric.buildActivity(AppNewsListActivity::class.java, Intent(app, AppNewsListActivity::class.java)).setup().get()
        val headline = "Vote for the player of the match"
        screen.textsOnceShown { headline in it }
        val list = screen.findViewById<RecyclerView>(android.R.id.list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.text).text == headline }
        row.findViewById<android.view.View>(R.id.clickable_view).performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(AppNewsActivity::class.java.name, opened.component?.className)
        val details = Robolectric.buildActivity(AppNewsActivity::class.java, opened).setup().get()
        val news = app.appNewsRepository.getAppNews().first { it.headline == headline }
        val webView = details.findViewById<WebView>(R.id.web_view)
        var shown: String? = null
        for (i in 1..50) {
            ShadowLooper.idleMainLooper()
            shown = shadowOf(webView).lastLoadDataWithBaseURL?.data
            if (shown != null && app.appNewsRepository.getUnreadAppNews().none { it.id == news.id }) break
            Thread.sleep(100)
        }

        assertEquals(headline, details.title)
        assertEquals(news.html, shown)
        assertTrue(app.appNewsRepository.getUnreadAppNews().none { it.id == news.id })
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
