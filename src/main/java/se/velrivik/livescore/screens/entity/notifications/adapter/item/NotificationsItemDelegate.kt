/*
 * Supplies the toggle rows of a notification settings list through the adapter-delegate scheme.
 * isFor claims only ToggleItem entries, onCreateViewHolder inflates a row and gives it a
 * checked/unchecked state table and the change callback, and onBindViewHolder binds that row with
 * the current theme. consumeTheme only replaces the stored theme, so rows already bound keep their
 * old colours until they are bound again.
 */
package se.velrivik.livescore.screens.entity.notifications.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.entity.databinding.TournamentNotificationItemBinding
import se.velrivik.livescore.screens.entity.notifications.NotificationToggleItem
import se.velrivik.livescore.screens.entity.notifications.adapter.NotificationItem
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class NotificationsItemDelegate(
    private var appTheme: AppTheme,
    private val inflater: LayoutInflater,
    private val onCheckedListener: (NotificationToggleItem, Boolean) -> Unit,
) : AdapterDelegate<NotificationItem>, Themeable {

    override val canBeAsync = true
    /**
     * Must differ from the view type of every other delegate in the same adapter; ShowAllDelegate
     * uses 1.
     */
    override val viewType = 0

    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): DelegateViewHolder {
        // ColorStateList takes the first state set that matches, so checked comes first and the
        // negated entry covers every other case; the holder's colour arrays follow this same
        // order.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked), // checked
            intArrayOf(-android.R.attr.state_checked), // unchecked
        )
        return TournamentNotificationItemBinding.inflate(inflater, parent, false).let { viewBinding ->
            NotificationsItemViewHolder(states, viewBinding, onCheckedListener)
        }
    }

    override fun isFor(item: NotificationItem): Boolean {
        return item is NotificationItem.ToggleItem
    }

    override fun onBindViewHolder(
        holder: DelegateViewHolder,
        item: NotificationItem,
    ) {
        // Both casts depend on isFor sending only ToggleItem entries here and on the holder having
        // come from this delegate, otherwise they throw ClassCastException.
        holder as NotificationsItemViewHolder
        holder.bind(item as NotificationItem.ToggleItem, appTheme)
    }
}
