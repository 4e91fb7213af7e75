/*
 * Carries what a notification screen is opened with: either a bare match id, whose type is always
 * MATCH, or a full notification entity, whose type is read from that entity.
 */
package se.velrivik.livescore.domain

import se.velrivik.livescore.domain.notifications.NotificationEntityType

sealed class NotificationScreenIntentData {

    abstract val type: NotificationEntityType

    data class MatchId(val matchId: Long) : NotificationScreenIntentData() {
        override val type: NotificationEntityType
            get() = NotificationEntityType.MATCH
    }

    data class NotificationEntity(
        val entity: se.velrivik.livescore.domain.notifications.NotificationEntity
    ) : NotificationScreenIntentData() {
        override val type: NotificationEntityType
            get() = entity.type
    }
}
