/*
 * One category enabled for one entity, keyed by entity id and type.
 */
package se.velrivik.livescore.domain.notifications

data class NotificationSubscription(
    val entityId: Long,
    val entityType: NotificationEntityType,
    val notificationCategory: NotificationCategory,
)
