/*
 * Holds per-category toggle state with separate checked, disabled and locked flags, and data class
 * equality compares all four.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.model

import se.velrivik.livescore.domain.notifications.NotificationCategory

data class NotificationToggleItem(
        val category: NotificationCategory,
        val isChecked: Boolean,
        val isDisabled: Boolean,
        val isLocked: Boolean
)
