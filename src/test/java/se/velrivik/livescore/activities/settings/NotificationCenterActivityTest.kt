/*
 * Fetches teams from the StubServer, subscribes team 101 to GOAL, and marks the team as customised
 * so that it appears in the notification centre. One test mutes all notifications through the
 * action-bar dialog and then uses "remove all". The other checks that a later pause does not
 * remove subscriptions made after "remove all" has already run. Removal takes place on pause and
 * off the main thread, so both tests poll the subscription service while idling the main looper.
 */
package se.velrivik.livescore.activities.settings

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.ActionMenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.SettingsHelper
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.notifications.MuteInteractor
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The older notification centre: a team with notifications of its own is listed; the mute dialog
 * mutes all notifications and says so; "remove all" removes every subscription once the screen is left.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun listsMutesAndRemovesAll() {
        // These three setup steps give the team its own notifications, which is the state in which
        // the centre lists it.
        app.teamService.fetchAndStoreTeams()
        val team = app.teamService.getTeam(101L)
        app.subscriptionService.subscribe(listOf(NotificationType.GOAL), team)
        SettingsHelper.setNotificationStatus(app.getSettings(), team, NotificationStatus.CUSTOMIZE)

        val controller = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup()
        val screen = controller.get()
        assertTrue(team.name in screen.textsOnceShown { team.name in it })

        // The mute button is found by walking the window's view tree, because it is an action
        // provider's image and not a menu item with an id.
        screen.window.decorView.muteButton().performClick()
        // Item 2, the third choice in the dialog, is the one this test expects to mute everything.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(2)
        // The mute the push service reads.
        assertTrue((app as KodeinAware).kodein.direct.instance<MuteInteractor>().areAllNotificationsMuted())
        val muted = app.getString(R.string.mutedNotifications)
        assertTrue(muted in screen.textsOnceShown { muted in it })

        // The menu action alone removes nothing yet; the removal is expected once the screen is
        // paused.
        shadowOf(screen).clickMenuItem(R.id.removeAllNotifications)
        controller.pause()
        // The loop polls for up to five seconds until no subscription is left.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (app.subscriptionService.getAllSubscriptions().isEmpty()) break
            Thread.sleep(100)
        }
        assertTrue(app.subscriptionService.getAllSubscriptions().isEmpty())
        // Removal also resets the team's own status from CUSTOMIZE to NONE.
        assertEquals(NotificationStatus.NONE, SettingsHelper.getNotificationStatus(app.getSettings(), team))
    }


    @Test
    fun aLaterPauseDoesNotRemoveNewSubscriptionsAgain() {
        app.teamService.fetchAndStoreTeams()
        val team = app.teamService.getTeam(101L)
        app.subscriptionService.subscribe(listOf(NotificationType.GOAL), team)
        SettingsHelper.setNotificationStatus(app.getSettings(), team, NotificationStatus.CUSTOMIZE)

        val controller = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup()
        val screen = controller.get()
        assertTrue(team.name in screen.textsOnceShown { team.name in it })
        shadowOf(screen).clickMenuItem(R.id.removeAllNotifications)
        controller.pause()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (app.subscriptionService.getAllSubscriptions().isEmpty()) break
            Thread.sleep(100)
        }
        assertTrue(app.subscriptionService.getAllSubscriptions().isEmpty())

        // the user follows again elsewhere, comes back and leaves the screen once more
        controller.resume()
        app.subscriptionService.subscribe(listOf(NotificationType.GOAL), team)
        controller.pause()
        // These ten idle passes of 100 ms have no early exit, because they wait for a removal that
        // must not happen.
        for (i in 0 until 10) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        assertTrue(app.subscriptionService.getAllSubscriptions().isNotEmpty())
    }

    /** The mute provider's icon in the action bar. */
    private fun View.muteButton(): View {
        // An ImageView that is a direct child of an ActionMenuView is taken as the mute button.
        if (this is ImageView && parent is ActionMenuView) return this
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                // Because runCatching swallows the exception from a child subtree with no match,
                // the search moves on to the next child; the return leaves muteButton with the
                // first match.
                runCatching { return getChildAt(i).muteButton() }
            }
        }
        // Thrown when neither this view nor any descendant matches; a parent's runCatching catches
        // it, and only the top-level call lets it escape.
        throw NoSuchElementException()
    }
}
