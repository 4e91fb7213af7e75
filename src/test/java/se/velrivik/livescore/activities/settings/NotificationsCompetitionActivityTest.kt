/*
 * Opens a competition's notification screen with the competition passed as the "idObject" extra.
 * Two tests choose "Customize", switch GOAL on, and poll the subscription service while idling the
 * main looper. The third test only checks which preference keys are written when the status
 * returns to DEFAULT. Two classes named SettingsHelper are used: the imported one from the
 * settings package and one written with its full name.
 */
package se.velrivik.livescore.activities.settings

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.view.RadioButtonCell
import android.content.SharedPreferences

/**
 * A competition's notifications, opened with the competition as the older pages open it: choosing
 * "Customize" keeps that state, and a type switched on there is subscribed for the competition and
 * shown on when the screen opens again.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsCompetitionActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    /**
     * Competition 47 is the one whose status and subscriptions every test reads back.
     */
    private val competition = UniqueTournament().apply { id = 47L; name = "Velrivia Premier League" }

    private fun open() = Robolectric.buildActivity(NotificationsCompetitionActivity::class.java,
        Intent(app, NotificationsCompetitionActivity::class.java).putExtra("idObject", competition)).setup().get()


    @Test
    fun aCustomizedTypeIsSubscribed() {
        SettingsHelper.setRegistrationId(app, "token-1")
        val screen = open()
        // The customize label being shown means the screen has been laid out, so its views can be
        // clicked.
        screen.textsOnceShown { app.getString(R.string.notifications_status_customize) in it }

        screen.findViewById<RadioButtonCell>(R.id.customize).performClick()
        // Choosing "Customize" stores the CUSTOMIZE status at once, without a pause.
        assertEquals(NotificationStatus.CUSTOMIZE, se.velrivik.livescore.SettingsHelper.getNotificationStatus(app.getSettings(), competition))
        screen.switchOf(NotificationType.GOAL).performClick()

        var subscribed = emptyList<NotificationType>()
        // On each of the 50 passes the main looper is idled and the subscribed types are read
        // again; the sleep is skipped once GOAL is among them.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            subscribed = app.subscriptionService.getSubscriptionsFor(competition).mapNotNull { it.notificationType }
            if (NotificationType.GOAL in subscribed) return@repeat
            Thread.sleep(100)
        }
        // Comparing the whole list shows that GOAL is the only type subscribed.
        assertEquals(listOf(NotificationType.GOAL), subscribed)
        // A second instance of the screen must read the subscription back as switched on.
        assertTrue(open().switchOf(NotificationType.GOAL).isChecked)
    }

    @Test
    fun goingBackToAnEarlierStatusIsStored() {
        val settings = app.getSettings()
        // After these two calls the competition is in the CUSTOMIZE state, so the next call moves
        // it back to DEFAULT.
        se.velrivik.livescore.SettingsHelper.setNotificationStatus(settings, competition, NotificationStatus.DEFAULT)
        se.velrivik.livescore.SettingsHelper.setNotificationStatus(settings, competition, NotificationStatus.CUSTOMIZE)
        val written = mutableListOf<String?>()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> written += key }
        // The listener is registered only after the setup calls, so it records only the keys that
        // the call below writes.
        settings.registerOnSharedPreferenceChangeListener(listener)

        se.velrivik.livescore.SettingsHelper.setNotificationStatus(settings, competition, NotificationStatus.DEFAULT)

        // The listener is removed before the asserts, so it no longer records writes to the shared
        // settings.
        settings.unregisterOnSharedPreferenceChangeListener(listener)
        // Both changed sets reach the stored file, so the status holds after a restart.
        assertTrue(written.toString(), "settings.defaultNotificationStatus" in written)
        assertTrue(written.toString(), "settings.customizeNotificationStatus" in written)
    }

    @Test
    fun choosingDefaultUnsubscribesACustomizedTypeOutsideTheDefaults() {
        SettingsHelper.setRegistrationId(app, "token-1")
        // RED_CARD is the only default type, so GOAL lies outside the defaults.
        se.velrivik.livescore.SettingsHelper.setDefaultNotifications(app.getSettings(), listOf(NotificationType.RED_CARD))
        val screen = open()
        screen.textsOnceShown { app.getString(R.string.notifications_status_customize) in it }
        screen.findViewById<RadioButtonCell>(R.id.customize).performClick()
        screen.switchOf(NotificationType.GOAL).performClick()
        // The loop waits for the GOAL subscription before the switch to default, so the later
        // check sees it removed and not just never added.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (NotificationType.GOAL in app.subscriptionService.getSubscriptionsFor(competition).mapNotNull { it.notificationType }) return@repeat
            Thread.sleep(100)
        }

        // Switching back to the default is expected to drop GOAL and subscribe the default types.
        screen.findViewById<RadioButtonCell>(R.id.use_default).performClick()
        var subscribed = emptyList<NotificationType>()
        repeat(50) {
            ShadowLooper.idleMainLooper()
            subscribed = app.subscriptionService.getSubscriptionsFor(competition).mapNotNull { it.notificationType }
            if (NotificationType.GOAL !in subscribed) return@repeat
            Thread.sleep(100)
        }
        // Worked result: the defaults are {RED_CARD} and the customised types were {GOAL}, so only
        // RED_CARD is left.
        assertEquals(listOf(NotificationType.RED_CARD), subscribed)
    }
}
