/*
 * Converts between a domain NotificationCategory and its DefaultNotificationCategory database
 * wrapper, which stores the category unchanged.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.multiball.persistence.core.database.entities.DefaultNotificationCategory

/**
 * A round trip through toDb and back returns the same category.
 */
internal fun DefaultNotificationCategory.toDomain(): NotificationCategory =
    category

internal fun NotificationCategory.toDb(): DefaultNotificationCategory =
    DefaultNotificationCategory(category = this)
