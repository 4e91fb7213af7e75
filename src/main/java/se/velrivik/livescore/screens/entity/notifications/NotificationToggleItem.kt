/*
 * Pairs a notification category with whether its toggle is switched on.
 */
package se.velrivik.livescore.screens.entity.notifications

import se.velrivik.livescore.domain.notifications.NotificationCategory

data class NotificationToggleItem(
    val category: NotificationCategory,
    val isChecked: Boolean
)
