/*
 * Holds the default notification categories for entities: goal, end of match and video, in that
 * order.
 */
@file:JvmName("EntityNotificationsViewModelKt")

package se.velrivik.livescore.screens.entity.notifications

import se.velrivik.livescore.domain.notifications.NotificationCategory

internal val defaultCategories = listOf(
    NotificationCategory.GOAL,
    NotificationCategory.END_OF_MATCH,
    NotificationCategory.VIDEO
)
