/*
 * Declares what a notification factory drives. Match or notification content goes in through
 * setMatchData or setNotificationData. Big text, actions and alert behaviour are added on top, and
 * build() ends the chain by producing the Android Notification.
 */
package se.velrivik.livescore.notifications

import android.app.Notification
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import se.velrivik.livescore.notifications.core.NotificationType

/**
 * Builds one push notification step by step; each setter returns the builder for chaining.
 * Parameters that may be null default to null (the factory and setLastMatchData pass only those they have).
 */
interface ForzaNotificationBuilder {

    fun addAction(action: NotificationCompat.Action): ForzaNotificationBuilder

    fun build(): Notification

    fun setBigText(text: String): ForzaNotificationBuilder

    /**
     * Takes only the intent and the match id, with no text.
     */
    fun setLastMatchData(piMatch: PendingIntent, matchId: Long): ForzaNotificationBuilder

    /**
     * Identifies the notification by match and event, and here type is required.
     */
    fun setMatchData(
        matchId: Long,
        eventId: String?,
        header: String,
        body: String,
        extraBody: String? = null,
        adText: String? = null,
        couponsText: List<String>? = null,
        type: NotificationType,
        titleKey: String? = null,
        bodyKey: String? = null
    ): ForzaNotificationBuilder

    /**
     * Here type is optional, and the PendingIntent goes in alongside the text, title and body keys
     * with their arguments, sound, icons and big image URL.
     */
    fun setNotificationData(
        piMatch: PendingIntent,
        type: NotificationType? = null,
        header: String,
        body: String,
        extraBody: String? = null,
        adText: String? = null,
        couponsText: List<String>? = null,
        titleKey: String? = null,
        titleArgs: Array<String>? = null,
        bodyKey: String? = null,
        bodyArgs: Array<String>? = null,
        playerId: String? = null,
        sound: String? = null,
        icon: Int? = null,
        largeIcon: Int? = null,
        bigImageUrl: String? = null
    ): ForzaNotificationBuilder

    fun setOnlyAlertOnce(): ForzaNotificationBuilder

    /**
     * Takes a flag, so a chain can turn the duplicate check on or off.
     */
    fun throwExceptionIfDuplicate(throwException: Boolean): ForzaNotificationBuilder
}
