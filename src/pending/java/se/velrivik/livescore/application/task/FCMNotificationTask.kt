/*
 * Sets up the app's notification channels at startup on Android O and later. start hops to the io
 * scheduler and runs a one-time cleanup guarded by preference flags. It then creates the match
 * channel group and one channel per ForzaNotificationChannel value. Every channel is placed in
 * that group and gets sound and vibration only when its enum entry names a sound resource.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.ContentResolver
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import se.velrivik.livescore.R
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.notifications.ForzaNotificationChannel
import se.velrivik.livescore.schedulers.SchedulersFactory

class FCMNotificationTask(
    private val preferences: Preferences,
    private val schedulers: SchedulersFactory
) : ApplicationTask {
    /**
     * Shared id for the channel group, used both when creating the group and when assigning each
     * channel to it.
     */
    private val matchGroupId = "Match_group_id"

    private fun createChannel(id: String, name: String, soundUri: Uri?, importance: Int): NotificationChannel {
        val audioAttributes = AudioAttributes
            .Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        return NotificationChannel(id, name, importance).apply {
            group = matchGroupId
            if (soundUri != null) {
                enableVibration(true)
                setSound(soundUri, audioAttributes)
            }
            // Channels without a sound resource are set silent explicitly; with a null sound the
            // built audio attributes go unused.
            if (soundUri == null) {
                setSound(null, null)
            }
        }
    }

    private fun getSoundUri(app: Application, soundResId: Int): Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(app.resources.getResourcePackageName(soundResId))
        .appendPath(app.resources.getResourceTypeName(soundResId))
        .appendPath(app.resources.getResourceEntryName(soundResId))
        .build()

    @RequiresApi(Build.VERSION_CODES.O)
    private fun purgeNotificationChannels(manager: NotificationManager) {
        manager.notificationChannels.forEach { manager.deleteNotificationChannel(it.id) }
    }

    override fun start(app: Application) {
        // Channel calls run on the io scheduler off the main thread, so start returns before the
        // channels exist.
        schedulers.io().scheduleDirect {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = app.getSystemService(NotificationManager::class.java)

                // The first run purges every existing channel once. Only on a later run is
                // daily_news_1 deleted, also once, so both steps never happen in the same start
                // call. Deleting is how a channel's sound is reset, since creating a channel with
                // an existing id doesn't change its sound.
                if (!preferences.getBoolean("settings.didPurgeNotificationChannels", false)) {
                    purgeNotificationChannels(notificationManager)
                    preferences.putBoolean("settings.didPurgeNotificationChannels", true)
                } else if (!preferences.getBoolean("settings.didRemoveSoundOfDailyNews", false)) {
                    notificationManager.deleteNotificationChannel("daily_news_1")
                    preferences.putBoolean("settings.didRemoveSoundOfDailyNews", true)
                }

                notificationManager.createNotificationChannelGroup(
                    NotificationChannelGroup(
                        matchGroupId,
                        app.getString(
                            R.string.notification_group_match
                        )
                    )
                )
                // Creating channels whose ids already exist leaves their user settings in place,
                // so this runs on every start without undoing changes. Only ids deleted above come
                // back with the current defaults.
                notificationManager.createNotificationChannels(
                    ForzaNotificationChannel.values().map {
                        createChannel(
                            id = it.id,
                            name = app.getString(it.nameId),
                            soundUri = it.sound?.let { soundId -> getSoundUri(app, soundId) },
                            importance = it.importance
                        )
                    }
                )
            }
        }
    }
}
