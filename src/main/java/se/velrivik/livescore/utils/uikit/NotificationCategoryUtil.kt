/*
 * Maps each notification category to a drawable icon and a string name. Both getters are when
 * expressions over the enum with no else branch, so a new category fails to compile until it is
 * given an entry in each.
 */
package se.velrivik.livescore.utils.uikit

import se.velrivik.livescore.domain.notifications.NotificationCategory

val NotificationCategory.iconResource
    get() = when (this) {
        NotificationCategory.MATCH_REMINDER -> R.drawable.ic_notification_match_reminder
        NotificationCategory.LINEUP -> R.drawable.ic_notification_lineup
        NotificationCategory.KICKOFF -> R.drawable.ic_notification_kickoff
        NotificationCategory.GOAL -> R.drawable.ic_notification_goal
        NotificationCategory.VIDEO -> R.drawable.ic_notification_video
        NotificationCategory.RED_CARD -> R.drawable.ic_notification_red_card
        NotificationCategory.HALF_TIME_RESULT -> R.drawable.ic_notification_half_time_result
        NotificationCategory.END_OF_MATCH -> R.drawable.ic_notification_end_of_match
        // Daily news has no icon of its own and reuses the match-reminder drawable.
        NotificationCategory.DAILY_NEWS -> R.drawable.ic_notification_match_reminder
        NotificationCategory.UNDEFINED -> R.drawable.ic_notification_undefined
    }

val NotificationCategory.nameResource
    get() = when (this) {
        NotificationCategory.MATCH_REMINDER -> R.string.notification_match_reminder
        NotificationCategory.LINEUP -> R.string.notification_lineup
        NotificationCategory.KICKOFF -> R.string.notification_kickoff
        NotificationCategory.GOAL -> R.string.notification_goal
        NotificationCategory.RED_CARD -> R.string.notification_red_card
        NotificationCategory.VIDEO -> R.string.notification_video
        NotificationCategory.HALF_TIME_RESULT -> R.string.notification_half_time_result
        NotificationCategory.END_OF_MATCH -> R.string.notification_end_of_match
        // Unlike the other entries, the daily news name comes from a string without the
        // notification prefix.
        NotificationCategory.DAILY_NEWS -> R.string.daily_news
        NotificationCategory.UNDEFINED -> R.string.notification_undefined
    }
