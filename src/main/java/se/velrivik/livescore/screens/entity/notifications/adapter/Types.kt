/*
 * Aliases the adapter's item type to NotificationItem and names its themeable delegate type over
 * DelegateViewHolder.
 */
package se.velrivik.livescore.screens.entity.notifications.adapter

import se.velrivik.livescore.theme.ThemeableAdapterViewDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

typealias NotificationsAdapterItemDelegate = ThemeableAdapterViewDelegate<NotificationsAdapterItem, DelegateViewHolder>
typealias NotificationsAdapterItem = NotificationItem
