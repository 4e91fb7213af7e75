/*
 * Robolectric test of the whole path from a placed team widget to its redraw. It runs against a
 * StubServer held as a class rule, so the server spans every test in the class. The teams are
 * fetched and stored first. The test then opens the configuration with the widget id, clicks a
 * team row, and waits for the activity to finish. It checks the result code and the team id saved
 * under that widget id. Last, it replays the next scheduled alarm's intent into a new
 * TeamWidgetProvider and checks that the started service targets only this widget.
 */
package se.velrivik.livescore.widgets

import android.app.Activity
import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.textsOnceShown

/**
 * The older team widget placed on the home screen: its configuration lists the stored teams; the
 * team picked is kept for the widget, the widget is accepted, and its update alarm, once it goes
 * off, starts the service that redraws it.
 */
@RunWith(RobolectricTestRunner::class)
class TeamWidgetConfigurationActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun aPickedTeamIsKeptAndItsWidgetUpdated() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Run before the configuration opens, so its list can show the stored teams.
        app.teamService.fetchAndStoreTeams()

        // Placed on the home screen, as the launcher does before it opens the configuration.
        val widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(TeamWidgetProvider::class.java, R.layout.widget_team_layout)
        // The widget id travels as EXTRA_APPWIDGET_ID, as a launcher sends it. The result and the
        // saved team are both keyed by that id.
        val controller = Robolectric.buildActivity(TeamWidgetConfigurationActivity::class.java,
            Intent(app, TeamWidgetConfigurationActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup()
        val screen = controller.get()
        // The rows are searched only after this wait, since they need not exist right after setup
        // returns.
        screen.textsOnceShown { texts -> texts.any { it.startsWith("Harbor City FC") } }
        // Only rows attached to the RecyclerView are searched, so the team must be among those
        // laid out. first throws if no attached row matches.
        val list = screen.findViewById<RecyclerView>(android.R.id.list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemName)?.text?.startsWith("Harbor City FC") == true }.performClick()

        // Polls up to 50 times, 100 ms apart. return@repeat only ends the current pass, so the
        // loop keeps idling after finishing starts, but the checks that follow are unaffected.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (screen.isFinishing) return@repeat
            Thread.sleep(100)
        }
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(101L, SettingsHelper.getWidgetTeamId(app.getSettings(), widgetId))

        // The !! fails the test with a NullPointerException when no alarm is scheduled.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        // The alarm's PendingIntent is unwrapped into the intent it was made from, so the update
        // can be replayed by hand.
        val update = shadowOf(alarm.operation).savedIntent
        assertEquals("MATCH_WIDGET_UPDATE", update.action)
        // Cleared so that the service read next can only have been started by the replayed update.
        shadowOf(app).clearStartedServices()
        // Calling onReceive directly delivers the alarm's intent without waiting for its trigger
        // time.
        TeamWidgetProvider().onReceive(app, update)
        val started = shadowOf(app).nextStartedService
        assertEquals(TeamWidgetService::class.java.name, started.component?.className)
        assertEquals(listOf(widgetId), started.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.toList())
    }
}
