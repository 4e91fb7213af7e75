/*
 * Drives the real screens under Robolectric. It opens the notification centre, clicks the info
 * menu item, checks that the default-notifications activity was the one started, and builds that
 * activity from the captured intent. It then switches on the first category that is off, unlocked
 * and enabled. Finally it polls the repository from the application's container until that
 * category appears among the defaults.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.utils.uikit.nameResource

/** The default notifications, opened from the notification centre's menu: a category switched on there is saved as a default. */
@RunWith(RobolectricTestRunner::class)
class DefaultNotificationsActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun categorySwitchedOnIsSavedAsADefault() {
        val center = Robolectric.buildActivity(NotificationCenterActivity::class.java, NotificationCenterActivity.intent(app, "Settings"))
            .setup().get()
        // Robolectric records started activities instead of launching them, so nextStartedActivity
        // returns the intent this click produced.
        shadowOf(center).clickMenuItem(R.id.action_info)
        val started = shadowOf(center).nextStartedActivity
        assertEquals(DefaultNotificationsActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(DefaultNotificationsActivity::class.java, started).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.default_notifications_fragment) as DefaultNotificationsFragment

        // Rows are picked only once the adapter holds data and the chosen name is on screen,
        // because rowNamed looks only at rows the list has already laid out.
        screen.textsOnceShown { fragment.adapter.data.isNotEmpty() }
        val off = fragment.adapter.data.first { !it.isChecked && !it.isLocked && !it.isDisabled }
        val name = app.getString(off.category.nameResource)
        screen.textsOnceShown { name in it }
        rowNamed(screen.findViewById(android.R.id.list), name).findViewById<SwitchCompat>(R.id.checkbox).performClick()

        val repository = app.kodein.direct.instance<NotificationSubscriptionRepository>()
        var defaults = emptyList<Any>()
        // The save is not assumed done when the click returns. The loop idles the main looper and
        // reads the defaults up to 100 times, 100 ms apart (about ten seconds), stopping as soon
        // as the category is there.
        for (attempt in 0 until 100) {
            ShadowLooper.idleMainLooper()
            defaults = repository.observeDefaultNotifications().blockingFirst()
            if (off.category in defaults) break
            Thread.sleep(100)
        }
        // If the category never arrives, the failure message shows the last defaults read.
        assertTrue(defaults.toString(), off.category in defaults)
    }

    /**
     * first throws NoSuchElementException when no laid-out row carries exactly that text.
     */
    private fun rowNamed(list: ViewGroup, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.text)?.text?.toString() == name }
}
