/*
 * Stores NotificationStatus by constant name. valueOf throws IllegalArgumentException for a name
 * that has no matching constant.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import se.velrivik.livescore.domain.notifications.NotificationStatus

class NotificationStatusConverter {

    fun toEntity(name: String): NotificationStatus = NotificationStatus.valueOf(name)

    fun toTable(notificationStatus: NotificationStatus): String = notificationStatus.name
}
