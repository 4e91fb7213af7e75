/*
 * Checks NotificationInteractorImpl's channel rebuild on the Robolectric NotificationManager. A
 * stray channel is deleted, and exactly the channels defined by ForzaNotificationChannel remain,
 * with the expected group, sound and importance. Before each test it waits for the start-up
 * rebuild, because that task writes the same channels and could otherwise run in the middle of the
 * test's steps.
 */
package se.velrivik.livescore.notifications.core

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory

@RunWith(RobolectricTestRunner::class)
class NotificationInteractorImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)

    /** The app's start-up task rebuilds the channels on the io scheduler; it must end before the test acts. */
    @Before
    fun awaitStartUpChannels() {
        // The wait ends once settings.notificationChannelsLocale is non-null, taken as the sign
        // that the start-up rebuild is done, or after ten seconds, checking every 20 ms.
        val preferences = (context as KodeinAware).kodein.direct.instance<PreferencesFactory>().getCustomAndroidPreferences("preferences")
        val until = System.currentTimeMillis() + 10_000
        while (preferences.getString("settings.notificationChannelsLocale") == null && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    @Test
    fun channelsAreCreatedFromTheirDefinitionsAndStaleOnesRemoved() {
        // A channel with no definition, which the rebuild must remove.
        manager.createNotificationChannel(android.app.NotificationChannel("old_channel", "old", NotificationManager.IMPORTANCE_LOW))

        NotificationInteractorImpl(context).deleteAllAndCreateForzaNotificationChannels()

        assertNull(manager.getNotificationChannel("old_channel"))
        // Both id lists are sorted, so only the set of ids counts and not their order.
        assertEquals(ForzaNotificationChannel.values().map { it.id }.sorted(), manager.notificationChannels.map { it.id }.sorted())
        val goal = manager.getNotificationChannel(ForzaNotificationChannel.GOAL.id)
        assertEquals(ForzaNotificationChannelGroup.MATCH_GROUP.id, goal.group)
        // The channel's sound URI must end in /raw/ plus the entry name of GOAL's sound resource;
        // soundResId is nullable, and GOAL must have one.
        assertTrue(goal.sound.toString().endsWith("/raw/" + context.resources.getResourceEntryName(ForzaNotificationChannel.GOAL.soundResId!!)))
        val weekly = manager.getNotificationChannel(ForzaNotificationChannel.WEEKLY.id)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, weekly.importance)
        // WEEKLY stands alone, with no group, unlike the match channels.
        assertNull(weekly.group)
        assertFalse(NotificationInteractorImpl(context).isNotificationChannelMissing(ForzaNotificationChannel.WEEKLY.id))
    }
}
