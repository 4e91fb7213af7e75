/*
 * Converts a domain notification subscription into the two API request shapes. The V2 shape nests
 * entity type and id inside a Subject, and the older one lays them flat beside the type. Both send
 * remote names.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.NotificationSubscription
import se.velrivik.livescore.multiball.api.model.entities.NotificationSubscriptionV2

fun se.velrivik.livescore.domain.notifications.NotificationSubscription.fromDomainV2() = NotificationSubscriptionV2(
  notificationCategory.remoteName,
  NotificationSubscriptionV2.Subject(
    entityType.remoteName,
    entityId
  )
)


fun se.velrivik.livescore.domain.notifications.NotificationSubscription.fromDomain() = NotificationSubscription(
  type = notificationCategory.remoteName,
  object_type = entityType.remoteName,
  object_id = entityId
)
