/*
 * Action carrying a fetched notification entity, dispatched as a NotificationsAction.
 */
package se.velrivik.livescore.screens.entity.notifications

import se.velrivik.livescore.domain.notifications.NotificationEntity

data class NotificationEntityFetched(
    val entity: NotificationEntity
) : NotificationsAction
