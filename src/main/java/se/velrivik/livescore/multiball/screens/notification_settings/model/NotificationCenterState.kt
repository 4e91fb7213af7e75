/*
 * Pairs a list of notification selections with a single mute duration as one immutable value.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.model

import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.notifications.MuteDuration

data class NotificationCenterState(
    val selections: List<NotificationSelection>,
    val muteDuration: MuteDuration
)
