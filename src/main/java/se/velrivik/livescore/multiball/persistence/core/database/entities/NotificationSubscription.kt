/*
 * Records a subscription to one notification category for the entity identified by entityId
 * together with entityType, plus a pendingAction value.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntityType

data class NotificationSubscription(
  val entityId: Long,
  val entityType: NotificationEntityType,
  val notificationCategory: NotificationCategory,
  val pendingAction: PendingNotificationSubscriptionAction
)
