/*
 * Pairs an entity id with its type; equality and hashing use both.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.notifications.NotificationEntityType

data class NotificationSubscriptionIdAndTypeHolder(
  val entityId: Long,
  val entityType: NotificationEntityType,
)
