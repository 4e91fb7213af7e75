/*
 * Implements NotificationInteractor on the system NotificationManager, building channels and
 * channel groups from ForzaNotificationChannel. deleteAllAndCreateForzaNotificationChannels
 * removes every channel of the app and then recreates the enum's set. notify creates the channels
 * again before posting when the target channel does not exist on Android O or later. The public
 * methods are synchronized on the instance, so posting cannot interleave with deleting or
 * recreating channels.
 */
package se.velrivik.livescore.notifications.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class NotificationInteractorImpl(private val context: Context) : NotificationInteractor {

    /**
     * The manager is fetched from the context on first use and then reused.
     */
    private val notificationManager: NotificationManager by unsafeLazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    private val defaultAudioAttributes: AudioAttributes by unsafeLazy {
        AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
    }

    @Synchronized
    private fun createForzaNotificationChannels() {
        val channels = ForzaNotificationChannel.values()

        // Collecting into a set removes duplicates: the twelve entries in MATCH_GROUP yield one
        // group, and the two ungrouped entries add none. Groups are created before channels, so
        // every channel's group id already exists.
        val groups = channels.mapNotNullTo(mutableSetOf()) { it.group }.map { it.toNotificationChannelGroup() }
        notificationManager.createNotificationChannelGroups(groups)

        val notificationChannels = channels.map { it.toNotificationChannel() }
        notificationManager.createNotificationChannels(notificationChannels)
    }

    @Synchronized
    private fun deleteAllNotificationChannels() {
        // This deletes every channel the manager reports for the app, including any not defined in
        // the enum.
        notificationManager.notificationChannels
            .deleteNotificationChannels()
    }

    private fun deleteEmptyNotificationChannelGroups() {
        notificationManager.notificationChannelGroups
            .filter { it.channels.isEmpty() }
            .forEach { notificationManager.deleteNotificationChannelGroup(it.id) }
    }

    private fun List<NotificationChannel>.deleteNotificationChannels() {
        forEach { notificationManager.deleteNotificationChannel(it.id) }
        // Runs after the channels are deleted so that their groups are already empty and get
        // removed.
        deleteEmptyNotificationChannelGroups()
    }

    private fun ForzaNotificationChannel.toNotificationChannel(): NotificationChannel {
        val channelName = context.getString(nameId)
        val channelGroupId = group?.id
        val channelSoundUri = soundResId?.let {
            // Builds an android.resource URI of the form package, resource type, entry name, so
            // the sound is addressed by name rather than by numeric id.
            Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.resources.getResourcePackageName(it))
                .appendPath(context.resources.getResourceTypeName(it))
                .appendPath(context.resources.getResourceEntryName(it))
                .build()
        }

        return NotificationChannel(id, channelName, importance)
            .apply {
                if (channelGroupId != null) {
                    group = channelGroupId
                }
            }.apply {
                // Vibration is turned on only for channels with a custom sound; the others keep
                // the platform defaults.
                if (channelSoundUri != null) {
                    enableVibration(true)
                    setSound(channelSoundUri, defaultAudioAttributes)
                }
            }
    }

    private fun ForzaNotificationChannelGroup.toNotificationChannelGroup() =
        NotificationChannelGroup(id, context.getString(nameResId))

    @Synchronized
    override fun deleteAllAndCreateForzaNotificationChannels() {
        deleteAllNotificationChannels()
        createForzaNotificationChannels()
    }

    @Synchronized
    override fun isNotificationChannelMissing(channelId: String?): Boolean =
        channelId != null && notificationManager.getNotificationChannel(channelId) == null

    @Synchronized
    override fun notify(id: Int, notification: Notification) {
        // Channels exist only from API 26. A null channelId never counts as missing, so no
        // channels are created for it. The recreation only adds channels and deletes nothing.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && isNotificationChannelMissing(notification.channelId)) {
            createForzaNotificationChannels()
        }
        // With a null tag, the id alone identifies the notification, so posting the same id again
        // replaces the earlier one.
        notificationManager.notify(null, id, notification)
    }
}
