/*
 * Binds one notification toggle row: it tints the switch from the theme, restores its checked
 * state, lets a tap anywhere on the row flip the switch, and reports each change with an updated
 * copy of the item. A holder is reused for other items, so bind resets the listeners and state on
 * every call.
 */
package se.velrivik.livescore.screens.entity.notifications.adapter.item

import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.entity.databinding.TournamentNotificationItemBinding
import se.velrivik.livescore.screens.entity.notifications.NotificationToggleItem
import se.velrivik.livescore.screens.entity.notifications.adapter.NotificationItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.iconResource
import se.velrivik.livescore.utils.uikit.nameResource

class NotificationsItemViewHolder(
    private val states: Array<IntArray>,
    private val viewBinding: TournamentNotificationItemBinding,
    private val onCheckedListener: (NotificationToggleItem, Boolean) -> Unit,
) : DelegateViewHolder(viewBinding.root) {
    fun bind(contentItem: NotificationItem.ToggleItem, appTheme: AppTheme) {
        val toggleItem = contentItem.toggleItem
        viewBinding.run {
            // Thumb colours follow the states order: the accent colour when checked, the text
            // colour otherwise.
            toggleSwitch.thumbTintList = ColorStateList(states, intArrayOf(appTheme.accentColor, appTheme.textColor))
            // The checked track uses the dark accent colour; the unchecked track is the match-list
            // text colour at alpha 96 of 255, about 38% opaque.
            toggleSwitch.trackTintList = ColorStateList(
                states,
                intArrayOf(appTheme.accentDarkColor, ColorUtils.setAlphaComponent(appTheme.matchListTextColor, 96)),
            )
            // The old listener is removed before isChecked is set, otherwise restoring the state
            // on a recycled row would fire the previous item's callback for a change the user
            // never made.
            toggleSwitch.setOnCheckedChangeListener(null)
            toggleSwitch.isChecked = toggleItem.isChecked
            contentRow.setOnClickListener {
                // toggle flips the switch and fires the listener set below, so row taps and switch
                // taps report the same way.
                toggleSwitch.toggle()
            }
            // The callback gets a copy with the new value; the captured toggleItem keeps its old
            // isChecked, so any change reaches the list only through the callback.
            toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                onCheckedListener.invoke(toggleItem.copy(isChecked = isChecked), isChecked)
            }
            titleView.setText(toggleItem.category.nameResource)
            iconView.setImageResource(toggleItem.category.iconResource)
        }
    }
}
