/*
 * SingleToggle carries one NotificationToggleItem, while ToggleAll carries only the selected state
 * to apply.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.model

sealed class NotificationToggleAction {
    data class SingleToggle(val notificationToggleItem: NotificationToggleItem) : NotificationToggleAction()
    data class ToggleAll(val selected: Boolean) : NotificationToggleAction()
}
