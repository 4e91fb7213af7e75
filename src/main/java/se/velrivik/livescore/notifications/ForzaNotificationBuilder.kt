package se.velrivik.livescore.notifications

import android.app.Notification
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import se.velrivik.livescore.notifications.core.NotificationType

/**
 * Builds one push notification step by step; each setter returns the builder for chaining.
 */
interface ForzaNotificationBuilder {

    fun addAction(action: NotificationCompat.Action): ForzaNotificationBuilder

    fun build(): Notification

    fun setBigText(text: String): ForzaNotificationBuilder

    fun setLastMatchData(piMatch: PendingIntent, matchId: Long): ForzaNotificationBuilder

    fun setMatchData(
        matchId: Long,
        eventId: String?,
        header: String,
        body: String,
        extraBody: String?,
        adText: String?,
        couponsText: List<String>?,
        type: NotificationType,
        titleKey: String?,
        bodyKey: String?
    ): ForzaNotificationBuilder

    fun setNotificationData(
        piMatch: PendingIntent,
        type: NotificationType?,
        header: String,
        body: String,
        extraBody: String?,
        adText: String?,
        couponsText: List<String>?,
        titleKey: String?,
        titleArgs: Array<String>?,
        bodyKey: String?,
        bodyArgs: Array<String>?,
        playerId: String?,
        sound: String?,
        icon: Int?,
        largeIcon: Int?,
        bigImageUrl: String?
    ): ForzaNotificationBuilder

    fun setOnlyAlertOnce(): ForzaNotificationBuilder

    fun throwExceptionIfDuplicate(throwException: Boolean): ForzaNotificationBuilder
}
