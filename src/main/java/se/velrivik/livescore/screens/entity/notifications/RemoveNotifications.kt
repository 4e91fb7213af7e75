/*
 * Action asking to remove the notifications of the entity with entityId.
 */
package se.velrivik.livescore.screens.entity.notifications

data class RemoveNotifications(val entityId: Long) : NotificationsAction
