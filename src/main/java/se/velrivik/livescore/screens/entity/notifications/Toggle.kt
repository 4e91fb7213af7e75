/*
 * Action carrying the toggle row whose switch the user changed.
 */
package se.velrivik.livescore.screens.entity.notifications

data class Toggle(val notificationToggleItem: NotificationToggleItem) : NotificationsAction
