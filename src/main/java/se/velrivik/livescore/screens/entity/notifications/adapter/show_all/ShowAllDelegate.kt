/*
 * Provides the "show all" row of the notification list: isFor claims only ShowAll items,
 * onCreateViewHolder inflates the row and passes in the click callback, and onBindViewHolder binds
 * it. Unlike the toggle delegate, it keeps no theme, and its view type 1 keeps these rows apart
 * from the toggle rows of type 0.
 */
package se.velrivik.livescore.screens.entity.notifications.adapter.show_all

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.screens.entity.databinding.TournamentNotificationShowAllBinding
import se.velrivik.livescore.screens.entity.notifications.adapter.NotificationItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ShowAllDelegate(
    private val inflater: LayoutInflater,
    private val onClickListener: (NotificationEntity, view: View) -> Unit,
) : AdapterDelegate<NotificationItem> {

    override val viewType = 1

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): DelegateViewHolder {
        return TournamentNotificationShowAllBinding.inflate(inflater, parent, false).let { viewBinding ->
            ShowAllViewHolder(viewBinding, onClickListener)
        }
    }

    override fun isFor(item: NotificationItem): Boolean {
        return item is NotificationItem.ShowAll
    }

    override fun onBindViewHolder(
        holder: DelegateViewHolder,
        item: NotificationItem,
    ) {
        // Both casts depend on isFor sending only ShowAll items here and on the holder having been
        // created by this delegate, otherwise they throw ClassCastException.
        holder as ShowAllViewHolder
        holder.bind(item as NotificationItem.ShowAll)
    }
}
