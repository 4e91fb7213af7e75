/*
 * Rows of the notifications list: one toggle per category, or a show-all link. A toggle's id is
 * its category ordinal, so the third category gives 2. Show-all uses -1, which no ordinal can
 * equal.
 */
package se.velrivik.livescore.screens.entity.notifications.adapter

import androidx.annotation.StringRes

import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.screens.entity.notifications.NotificationToggleItem

sealed class NotificationItem {

    abstract val id: Long

    data class ToggleItem(val toggleItem: NotificationToggleItem) : NotificationItem() {
        override val id: Long
            get() = toggleItem.category.ordinal.toLong()
    }

    data class ShowAll(
        @StringRes
        val text: Int,
        val notificationEntity: NotificationEntity
    ) : NotificationItem() {
        override val id: Long
            get() = -1L
    }
}
