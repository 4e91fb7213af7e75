/*
 * Models what the notifications screen shows: not yet loaded, unavailable, failed with an error,
 * or content. Content keeps every item next to the shown subset, and allItemsCount counts the full
 * list, not the shown one.
 */
package se.velrivik.livescore.screens.entity.notifications

import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.screens.entity.notifications.adapter.NotificationItem

sealed class NotificationsState {

    object Init : NotificationsState()

    object Unavailable : NotificationsState()

    data class Error(
        val error: Throwable
    ) : NotificationsState()

    data class Content(
        val entity: NotificationEntity,
        val allItems: List<NotificationItem>,
        val shownItems: List<NotificationItem>,
        val activeItemsCount: Int
    ) : NotificationsState() {

        val allItemsCount: Int
            get() = allItems.size
    }
}
