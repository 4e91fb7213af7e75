/*
 * Lists the app's Android notification channels, each with a channel id, an optional group, a name
 * string resource, an optional raw sound resource, the NotificationTypes it carries and an
 * importance level. NotificationInteractorImpl turns every entry into a system
 * NotificationChannel, and groups into channel groups. Android keeps a channel's sound and
 * importance once it is created, so a change here reaches existing installs only when the channels
 * are deleted and recreated, or when a new id is used.
 */
package se.velrivik.livescore.notifications.core

import android.app.NotificationManager
import se.velrivik.livescore.notifications.R

/**
 * Defaults mean no custom sound, no notification types and high importance unless an entry
 * overrides them.
 */
enum class ForzaNotificationChannel(
    val id: String,
    val group: ForzaNotificationChannelGroup?,
    val nameId: Int,
    val soundResId: Int? = null,
    val notificationTypes: List<NotificationType> = emptyList(),
    val importance: Int = NotificationManager.IMPORTANCE_HIGH
) {
    REMINDER(
        id = "match_reminder_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.h,
        soundResId = R.raw.h,
        notificationTypes = listOf(NotificationType.REMINDER)
    ),
    LINE_UP(
        id = "line_up_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.e,
        soundResId = R.raw.g,
        notificationTypes = listOf(NotificationType.LINE_UP)
    ),
    MATCH_START(
        id = "match_start_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.i,
        soundResId = R.raw.j,
        notificationTypes = listOf(NotificationType.MATCH_START)
    ),
    /**
     * Three goal-related types share this one channel, so a user's channel setting covers all of
     * them together.
     */
    GOAL(
        id = "goal_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.c,
        soundResId = R.raw.c,
        notificationTypes = listOf(
            NotificationType.GOAL,
            NotificationType.PENALTY_GOAL,
            NotificationType.SCORE_CHANGE
        )
    ),
    HIGHLIGHTS(
        id = "highlights_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.m,
        soundResId = R.raw.k,
        notificationTypes = listOf(NotificationType.HIGHLIGHTS)
    ),
    RED_CARD(
        id = "red_card_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.k,
        soundResId = R.raw.i,
        notificationTypes = listOf(NotificationType.RED_CARD)
    ),
    HALF_TIME_RESULT(
        id = "half_time_result_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.d,
        soundResId = R.raw.d,
        notificationTypes = listOf(NotificationType.HALF_TIME_RESULT)
    ),
    FULL_TIME_RESULT(
        id = "full_time_result_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.b,
        soundResId = R.raw.a,
        notificationTypes = listOf(NotificationType.FULL_TIME_RESULT)
    ),
    /**
     * Overtime and penalty waits share one channel.
     */
    AWAITING_OVERTIME(
        id = "awaiting_overtime_pen_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.a,
        soundResId = R.raw.b,
        notificationTypes = listOf(
            NotificationType.AWAITING_OVERTIME,
            NotificationType.AWAITING_PENALTIES
        )
    ),
    /**
     * Five disruption types post through this single channel.
     */
    POSTPONED(
        id = "postponed_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.g,
        soundResId = R.raw.f,
        notificationTypes = listOf(
            NotificationType.POSTPONED,
            NotificationType.START_DELAYED,
            NotificationType.CANCELLED,
            NotificationType.INTERRUPTED,
            NotificationType.ABANDONED
        )
    ),
    MISSED_PENALTY(
        id = "missed_penalty_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.j,
        soundResId = R.raw.e,
        notificationTypes = listOf(NotificationType.MISSED_PENALTY)
    ),
    /**
     * Uses the same sound resource as REMINDER.
     */
    VAR_DECISION(
        id = "var_decision_1",
        group = ForzaNotificationChannelGroup.MATCH_GROUP,
        nameId = R.string.l,
        soundResId = R.raw.h,
        notificationTypes = listOf(NotificationType.VAR_DECISION)
    ),
    /**
     * Has no group, no custom sound and an empty type list, so no NotificationType in this enum
     * maps to it; it uses default rather than high importance.
     */
    WEEKLY(
        id = "weekly_channel",
        group = null,
        nameId = R.string.n,
        importance = NotificationManager.IMPORTANCE_DEFAULT
    ),
    /**
     * Ungrouped and without a custom sound, so channel creation skips setSound and vibration for
     * it.
     */
    DAILY_NEWS(
        id = "daily_news_channel",
        group = null,
        nameId = R.string.daily_news_notification_title,
        notificationTypes = listOf(NotificationType.DAILY_NEWS),
        importance = NotificationManager.IMPORTANCE_DEFAULT
    )
}
