package se.velrivik.livescore.activities.matchlist

import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.home.HomeRepository
import se.velrivik.livescore.activities.search.freshSearchRepository
import se.velrivik.livescore.service.CategoryService
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.textsOnceShown
import java.util.Date

/**
 * The older match lists' today page, as the calendar adds it (its day and offset as arguments): once selected it
 * fetches the day from the legacy API and lists the day's matches, each row with its teams.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class DayMatchListFragmentTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun aDayShowsItsMatchesFromTheServer() {
        val app = startedApp()
        app.calendarSettings.setShowAllCompetitions(true)
        val fragment = TodayMatchListFragment().apply {
            arguments = Bundle().apply {
                putLong("calendar_date_millis", Util.startOfDay(Date()).timeInMillis)
                putInt("match_list_day", 0)
            }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.onSelected()

        val texts = activity.textsOnceShown { "Northwold United - Harbor City FC" in it }

        assertTrue(texts.toString(), "Northwold United - Harbor City FC" in texts && "Saltmarsh Rovers - Ironbridge Athletic" in texts)
    }
}

/**
 * The app as started: a device id (Robolectric's has none), the teams, categories and competitions the rows name,
 * and the older lists' repositories new, as a new process has them (each is one per process: an earlier test's
 * holds that test's application).
 */
internal fun startedApp(): ForzaApplication {
    val app = RuntimeEnvironment.getApplication() as ForzaApplication
    MatchRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    HomeRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    freshSearchRepository(app)
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
    app.teamService.fetchAndStoreTeams()
    CategoryService(app).fetchAndStoreCategories()
    app.uniqueTournamentService.refreshUniqueTournaments()
    return app
}
