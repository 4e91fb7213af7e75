/*
 * Closed set of user actions on an entity's notification settings screen: toggling one category,
 * muting a match, checking all custom categories, or opening a related entity, plus the Default,
 * Custom and None markers.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity

sealed class EntityNotificationsAction {

    data class CustomToggle(val category: NotificationCategory, val checked: Boolean) : EntityNotificationsAction()

    object ToggleMuteMatch : EntityNotificationsAction()

    object CheckAllCustom : EntityNotificationsAction()

    data class RelatedEntityClick(val entity: NotificationEntity) : EntityNotificationsAction()

    object Default : EntityNotificationsAction()

    object Custom : EntityNotificationsAction()

    object None : EntityNotificationsAction()

}
