/*
 * Stores a NotificationCategory as its remoteName string and reads it back through
 * NotificationCategory.fromRemoteName.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import se.velrivik.livescore.domain.notifications.NotificationCategory

class NotificationCategoryConverter {

    fun toEntity(remoteName: String): NotificationCategory = NotificationCategory.fromRemoteName(remoteName)

    fun toTable(notificationCategory: NotificationCategory): String = notificationCategory.remoteName
}
