/*
 * Binds the show-all label by giving it a shared-element transition name and a click listener that
 * passes the item's entity and the clicked view to the callback.
 */
package se.velrivik.livescore.screens.entity.notifications.adapter.show_all

import android.view.View
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.screens.entity.databinding.TournamentNotificationShowAllBinding
import se.velrivik.livescore.screens.entity.notifications.adapter.NotificationItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ShowAllViewHolder(
    private val viewBinding: TournamentNotificationShowAllBinding,
    private val onClickListener: (NotificationEntity, view: View) -> Unit,
) : DelegateViewHolder(viewBinding.root) {
    fun bind(item: NotificationItem.ShowAll) {
        viewBinding.labelView.apply {
            // The name is a constant, so every bound show-all label carries the same one.
            transitionName = "notifications_shared_element"
            // The listener is set again on each bind, so a reused row reports the entity of the
            // item it currently shows.
            setOnClickListener { view ->
                onClickListener.invoke(item.notificationEntity, view)
            }
        }
    }
}
