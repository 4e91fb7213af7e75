/*
 * Declares the fixed set of notification channels. Each constant pairs a distinct id string with a
 * display-name string resource, an optional raw sound resource, the NotificationType values it
 * covers and an importance level. Several types share one channel (GOAL, AWAITING_OVERTIME and
 * POSTPONED each cover more than one), while no type is listed under two constants, so a search
 * from type to channel finds at most one match. REMINDER, VAR_DECISION and FORZA_CHALLENGE all
 * reuse the same sound resource.
 */
package se.velrivik.livescore.notifications

import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.NotificationManager.IMPORTANCE_LOW
import se.velrivik.livescore.R
import se.velrivik.livescore.model.NotificationType

/**
 * Importance defaults to the platform's high level, so only a constant that passes another value
 * (here WIDGET_UPDATE) differs. A null sound means the constant carries no sound resource.
 */
enum class ForzaNotificationChannel(
    val id: String,
    val nameId: Int,
    val sound: Int?,
    val notificationTypes: List<NotificationType>,
    val importance: Int = IMPORTANCE_HIGH,
) {
    REMINDER(
        id = "match_reminder",
        nameId = R.string.match_reminder,
        sound = R.raw.m,
        notificationTypes = listOf(NotificationType.REMINDER),
    ),
    LINE_UP(
        id = "line_up",
        nameId = R.string.lineup,
        sound = R.raw.l,
        notificationTypes = listOf(NotificationType.LINE_UP),
    ),
    MATCH_START(
        id = "match_start",
        nameId = R.string.match_start,
        sound = R.raw.s,
        notificationTypes = listOf(NotificationType.MATCH_START),
    ),
    /**
     * Regular goals, penalty goals and plain score changes all go to this single channel and share
     * its one sound.
     */
    GOAL(
        id = "goal",
        nameId = R.string.goals,
        sound = R.raw.g,
        notificationTypes = listOf(
            NotificationType.GOAL,
            NotificationType.PENALTY_GOAL,
            NotificationType.SCORE_CHANGE,
        ),
    ),
    HIGHLIGHTS(
        id = "highlights",
        nameId = R.string.video_highlights,
        sound = R.raw.v,
        notificationTypes = listOf(NotificationType.HIGHLIGHTS),
    ),
    RED_CARD(
        id = "red_card",
        nameId = R.string.red_cards,
        sound = R.raw.r,
        notificationTypes = listOf(NotificationType.RED_CARD),
    ),
    HALF_TIME_RESULT(
        id = "half_time_result",
        nameId = R.string.half_time_result,
        sound = R.raw.h,
        notificationTypes = listOf(NotificationType.HALF_TIME_RESULT),
    ),
    FULL_TIME_RESULT(
        id = "full_time_result",
        nameId = R.string.full_time_result,
        sound = R.raw.e,
        notificationTypes = listOf(NotificationType.FULL_TIME_RESULT),
    ),
    /**
     * The id names both overtime and penalties because both waiting states map here.
     */
    AWAITING_OVERTIME(
        id = "awaiting_overtime_pen",
        nameId = R.string.awaiting_extra_time,
        sound = R.raw.f,
        notificationTypes = listOf(
            NotificationType.AWAITING_OVERTIME,
            NotificationType.AWAITING_PENALTIES,
        ),
    ),
    /**
     * Five disruption types (postponed, start delayed, cancelled, interrupted, abandoned) share
     * this channel and its sound.
     */
    POSTPONED(
        id = "postponed",
        nameId = R.string.matchPostponed,
        sound = R.raw.j,
        notificationTypes = listOf(
            NotificationType.POSTPONED,
            NotificationType.START_DELAYED,
            NotificationType.CANCELLED,
            NotificationType.INTERRUPTED,
            NotificationType.ABANDONED,
        ),
    ),
    MISSED_PENALTY(
        id = "missed_penalty",
        nameId = R.string.missed_penalty,
        sound = R.raw.i,
        notificationTypes = listOf(NotificationType.MISSED_PENALTY),
    ),
    VAR_DECISION(
        id = "var_decision",
        nameId = R.string.var_decision,
        sound = R.raw.m,
        notificationTypes = listOf(NotificationType.VAR_DECISION),
    ),
    /**
     * The only constant with no sound and low importance.
     */
    WIDGET_UPDATE(
        id = "widget_update",
        nameId = R.string.teamWidgetLabel,
        sound = null,
        notificationTypes = listOf(NotificationType.WIDGET_UPDATE),
        importance = IMPORTANCE_LOW,
    ),
    FORZA_CHALLENGE(
        id = "forza_challenge",
        nameId = R.string.forza_challenge,
        sound = R.raw.m,
        notificationTypes = listOf(NotificationType.FORZA_CHALLENGE),
    );
}
