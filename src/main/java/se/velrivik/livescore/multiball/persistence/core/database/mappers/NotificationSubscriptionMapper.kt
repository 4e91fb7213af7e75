/*
 * Converts notification subscriptions between the domain type and the database row, which also
 * records a pending action.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationSubscription
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction

/**
 * The domain subscription has no pending action, so the caller must supply the one to store
 * alongside entity id, type and category.
 */
fun se.velrivik.livescore.domain.notifications.NotificationSubscription.fromDomain(
    action: PendingNotificationSubscriptionAction,
) = NotificationSubscription(
    entityId = entityId,
    entityType = entityType,
    notificationCategory = notificationCategory,
    pendingAction = action
)

/**
 * Drops pendingAction, so the domain result cannot tell which pending action the row held.
 */
fun NotificationSubscription.toDomain() = se.velrivik.livescore.domain.notifications.NotificationSubscription(
    entityId= entityId,
    entityType = entityType,
    notificationCategory = notificationCategory
)
