/*
 * Defines actions for notification settings as two sealed families. Mute carries a MuteDuration
 * and UnMute carries nothing, while each SingleItem subtype carries its target
 * NotificationSelection through the shared abstract property.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.model

import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.notifications.MuteDuration

sealed class NotificationSelectionAction {
    sealed class AllItems : NotificationSelectionAction() {
        data class Mute(val duration: MuteDuration) : AllItems()
        object UnMute : AllItems()
        /**
         * These two objects are declared inside AllItems but extend NotificationSelectionAction
         * directly, so an is AllItems check does not match them.
         */
        object RemoveNotifications : NotificationSelectionAction()
        object CancelRemoveNotifications : NotificationSelectionAction()
    }

    sealed class SingleItem : NotificationSelectionAction() {
        abstract val notificationSelection: NotificationSelection

        data class SelectNotifications(override val notificationSelection: NotificationSelection) : SingleItem()
        data class ApplyDefaultNotifications(override val notificationSelection: NotificationSelection) : SingleItem()
        data class RemoveAllNotifications(override val notificationSelection: NotificationSelection) : SingleItem()
    }
}
