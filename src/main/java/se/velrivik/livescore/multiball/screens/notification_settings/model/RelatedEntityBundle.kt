/*
 * Pairs a NotificationEntity with a notification count, and equality and copy come from the data
 * class.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.model

import se.velrivik.livescore.domain.notifications.NotificationEntity

data class RelatedEntityBundle(
        val entity: NotificationEntity,
        val nrOfNotifications: Int
)
