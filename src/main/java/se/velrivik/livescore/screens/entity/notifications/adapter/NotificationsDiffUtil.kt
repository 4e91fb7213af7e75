/*
 * Tells the AsyncListDiffer which rows match and which need rebinding. Any two show-all rows count
 * as the same item, and toggles match on id, which is the category ordinal. Contents use
 * data-class equality. So a toggle that keeps its category but changes its toggle item rebinds in
 * place instead of moving.
 */
package se.velrivik.livescore.screens.entity.notifications.adapter

import androidx.recyclerview.widget.DiffUtil

import se.velrivik.livescore.utils.kotlin.exhaustive

class NotificationsDiffUtil : DiffUtil.ItemCallback<NotificationsAdapterItem>() {

    override fun areItemsTheSame(
        oldItem: NotificationsAdapterItem,
        newItem: NotificationsAdapterItem
    ): Boolean = when (oldItem) {
        is NotificationItem.ShowAll -> newItem is NotificationItem.ShowAll
        is NotificationItem.ToggleItem -> newItem is NotificationItem.ToggleItem && oldItem.id == newItem.id
    }.exhaustive

    override fun areContentsTheSame(
        oldItem: NotificationsAdapterItem,
        newItem: NotificationsAdapterItem
    ): Boolean = when (oldItem) {
        is NotificationItem.ShowAll -> newItem is NotificationItem.ShowAll && oldItem == newItem
        is NotificationItem.ToggleItem -> newItem is NotificationItem.ToggleItem && oldItem == newItem
    }.exhaustive
}
