/*
 * Action carrying an entity and the tapped view, used for the shared-element transition.
 */
package se.velrivik.livescore.screens.entity.notifications

import android.view.View

import se.velrivik.livescore.domain.notifications.NotificationEntity

data class ShowAllNotifications(val bundle: Pair<NotificationEntity, View>) : NotificationsAction
