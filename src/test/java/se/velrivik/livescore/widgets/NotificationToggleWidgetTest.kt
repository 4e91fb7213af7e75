/*
 * Robolectric test that places the notification toggle widget through the shadow AppWidgetManager.
 * After each click it compares the app's MuteInteractor with the widget's drawn button.
 * Robolectric records started services but does not run them, so after each placement or click the
 * test finds the toggle service's intent, runs it, and waits. The order is: create or click, idle
 * the looper, runStartedService, then assert.
 */
package se.velrivik.livescore.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.R
import se.velrivik.livescore.notifications.MuteInteractor

/**
 * The notification toggle widget as a home screen places and clicks it: the provider hands each
 * update and click to NotificationToggleWidgetService, which applies it and redraws the widget.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationToggleWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * Taken from the application's Kodein container. The cast throws a ClassCastException if the
     * test application is not KodeinAware.
     */
    private val mute: MuteInteractor = (app as KodeinAware).kodein.direct.instance()

    /** Runs the toggle service the provider started (the app's start starts others too), until its redraw is done. */
    private fun runStartedService() {
        // Drains started-service intents until it reaches the first one aimed at the toggle
        // service. The sequence ends when nextStartedService gives null, and first then throws
        // NoSuchElementException.
        val intent: Intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == NotificationToggleWidgetService::class.java.name }
        // Flags 0 and start id 1 hand the intent to onStartCommand as a single fresh start would.
        Robolectric.buildService(NotificationToggleWidgetService::class.java, intent).create().startCommand(0, 1)
        // Real sleeps as well as looper time let work on other threads finish and post back. The
        // 100 passes of 10 ms bound the wait at roughly one second of each.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Looked up anew on each call rather than kept, so it reads whatever view the shadow manager
     * holds at that moment.
     */
    private fun button(id: Int) = widgets.getViewFor(id).findViewById<ImageView>(R.id.notificationsToggleWidgetImageView)

    @Test
    fun aClickMutesAllNotificationsAndTheNextUnmutes() {
        // createWidget runs the provider's first update, which leads to the service start that
        // runStartedService then picks up.
        val id = widgets.createWidget(NotificationToggleWidgetProvider::class.java, R.layout.widget_notification_toggle_layout)
        runStartedService()
        assertFalse(mute.areAllNotificationsMuted())
        assertEquals(app.getString(R.string.notification_widget_update_text_general_enabled), button(id).contentDescription)

        button(id).performClick()
        // The click fires the widget's pending intent. Idling delivers it to the provider, which
        // starts the service again.
        shadowOf(Looper.getMainLooper()).idle()
        runStartedService()
        assertTrue(mute.areAllNotificationsMuted())
        assertEquals(app.getString(R.string.notification_widget_update_text_general_disabled), button(id).contentDescription)

        button(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        runStartedService()
        assertFalse(mute.areAllNotificationsMuted())
    }
}
