/*
 * Declares the factory for tap targets, PendingIntents and mute, unmute and edit actions that the
 * notification factory calls, keeping Intent construction behind one interface.
 */
package se.velrivik.livescore.notifications

import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat

import se.velrivik.livescore.notifications.core.NotificationType

interface ForzaNotificationIntentBuilder {
    fun createMatchIntent(matchId: Long, eventId: Int?, url: String?, type: NotificationType): Intent
    /**
     * Kotlin overrides inherit these defaults, so callers that omit them get an activity
     * PendingIntent with FLAG_UPDATE_CURRENT.
     */
    fun createPendingIntent(
        matchId: Long,
        targetIntent: Intent,
        createNew: Boolean = true,
        isActivity: Boolean = true
    ): PendingIntent
    fun createMuteAction(matchId: Long, eventId: Int?, channelId: String, header: String): NotificationCompat.Action
    fun createUnMuteAction(matchId: Long, eventId: Int?, channelId: String, header: String): NotificationCompat.Action
    fun createEditAction(matchId: Long): NotificationCompat.Action
    fun createCampaignIntent(url: String?): Intent

    /**
     * Each id becomes the Intent action of a mute or unmute request, which also keeps the two
     * PendingIntents for one match distinct.
     */
    enum class ForzaAction(val id: String) {
        MUTE("mute"),
        UNMUTE("unmute")
    }
}
