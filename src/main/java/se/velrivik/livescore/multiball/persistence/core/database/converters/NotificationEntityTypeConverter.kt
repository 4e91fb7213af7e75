/*
 * Stores a NotificationEntityType as its remoteName string and reads it back through
 * NotificationEntityType.fromRemoteName.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import se.velrivik.livescore.domain.notifications.NotificationEntityType

class NotificationEntityTypeConverter {

    fun toEntity(remoteName: String): NotificationEntityType = NotificationEntityType.fromRemoteName(remoteName)

    fun toTable(notificationEntityType: NotificationEntityType): String = notificationEntityType.remoteName
}
