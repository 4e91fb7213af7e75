/*
 * Room table row holding a single notification category.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import se.velrivik.livescore.domain.notifications.NotificationCategory

/**
 * The category is the primary key, so each category appears at most once.
 */
@Entity(tableName = "default_notification_category")
data class DefaultNotificationCategory(
    @PrimaryKey
    val category: NotificationCategory,
)
