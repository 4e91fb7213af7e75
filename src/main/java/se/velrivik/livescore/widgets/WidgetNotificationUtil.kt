/*
 * Builds the ongoing notification shown while a widget updates, on the widget-update channel, with
 * an indeterminate progress bar, the service category and a small alarm icon.
 */
package se.velrivik.livescore.widgets

import android.app.Notification
import android.content.Context

import logging.Logger

import se.velrivik.livescore.R
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.notifications.NotificationException
import se.velrivik.livescore.notifications.getChannelForNotificationType

fun createLoadingNotification(context: Context): Notification? {
    return try {
        // If a NotificationException escapes channel lookup or building, it is logged and the
        // function returns null, so callers must handle a missing notification.
        val notification: Notification = Notification.Builder(context, getChannelForNotificationType(NotificationType.WIDGET_UPDATE))
                .setOngoing(true)
                .setProgress(0, 0, true)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setSmallIcon(R.drawable.stat_notif_alarm_24db)
                .build()
        notification
    } catch (e: NotificationException) {
        Logger.d(e)
        null
    }
}
