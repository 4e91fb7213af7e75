package se.velrivik.livescore.notifications.core

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationInteractorImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)

    @Test
    fun channelsAreCreatedFromTheirDefinitionsAndStaleOnesRemoved() {
        manager.createNotificationChannel(android.app.NotificationChannel("old_channel", "old", NotificationManager.IMPORTANCE_LOW))

        NotificationInteractorImpl(context).deleteAllAndCreateForzaNotificationChannels()

        assertNull(manager.getNotificationChannel("old_channel"))
        assertEquals(ForzaNotificationChannel.values().map { it.id }.sorted(), manager.notificationChannels.map { it.id }.sorted())
        val goal = manager.getNotificationChannel(ForzaNotificationChannel.GOAL.id)
        assertEquals(ForzaNotificationChannelGroup.MATCH_GROUP.id, goal.group)
        assertTrue(goal.sound.toString().endsWith("/raw/" + context.resources.getResourceEntryName(ForzaNotificationChannel.GOAL.soundResId!!)))
        val weekly = manager.getNotificationChannel(ForzaNotificationChannel.WEEKLY.id)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, weekly.importance)
        assertNull(weekly.group)
        assertFalse(NotificationInteractorImpl(context).isNotificationChannelMissing(ForzaNotificationChannel.WEEKLY.id))
    }
}
