package se.velrivik.livescore.notifications.core

import android.app.Notification

interface NotificationInteractor {

    /**
     * Delete all existing Android notification channels and create the ones defined in
     * ForzaNotificationChannel.
     */
    fun deleteAllAndCreateForzaNotificationChannels()

    /**
     * A null channel id counts as present, not missing.
     */
    fun isNotificationChannelMissing(channelId: String?): Boolean

    fun notify(id: Int, notification: Notification)
}
