/*
 * Describes one notification target by id, type, name and status, with its related entities and an
 * optional icon URL; the data class compares all six values.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.domain.notifications.RelatedEntity

data class NotificationEntity(
  val id: Long,
  val type: NotificationEntityType,
  val name: String,
  val status: NotificationStatus,
  val relatedEntities: List<RelatedEntity>,
  val iconUrl: String?
)
