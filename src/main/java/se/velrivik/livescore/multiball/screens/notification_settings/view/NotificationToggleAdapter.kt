/*
 * Shows one switch row per NotificationCategory, with the category's name and icon, and reports
 * each toggle to the constructor callback as the category and its new state. Rows marked disabled
 * or locked ignore check requests and are drawn without an active switch. Ids come from the
 * category ordinal, so they stay stable as long as each category appears once.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.view

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.R
import se.velrivik.livescore.adapters.BaseSwitchListAdapter
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleItem
import se.velrivik.livescore.utils.uikit.iconResource
import se.velrivik.livescore.utils.uikit.nameResource

class NotificationToggleAdapter(
    context: Context,
    resource: Int,
    onToggleListener: (NotificationCategory, Boolean) -> Unit
) : BaseSwitchListAdapter<NotificationToggleItem>(context, resource, "") {

    init {
        setHasStableIds(true)
        setOnItemCheckedListener { item, checked -> onToggleListener.invoke(item.category, checked) }
    }

    override fun createSwitchTag(row: View): SwitchViewTag<NotificationToggleItem> = NotificationToggleViewHolder(row)

    override fun getItemId(position: Int): Long {
        return with(getItem(position)) {
            // A null item yields id 0.
            this?.category?.ordinal?.toLong() ?: 0
        }
    }

    override fun checkItem(item: NotificationToggleItem, checked: Boolean) {
        // Toggles on disabled or locked items are dropped here and never reach the base check.
        if (!item.isDisabled && !item.isLocked) {
            super.checkItem(item, checked)
        }
    }

    override fun updateItemViewAndTag(
        row: View,
        item: NotificationToggleItem,
        viewTag: SwitchViewTag<NotificationToggleItem>,
        parent: ViewGroup
    ) {
        val tag = (viewTag as NotificationToggleViewHolder)
        // Inside run, a bare item means the NotificationToggleItem parameter, while this.item is
        // the row view held by the view holder.
        tag.run {
            textView.setText(item.category.nameResource)
            imageView.setImageResource(item.category.iconResource)

            // Every icon gets the active tint, whatever the item's state.
            imageView.setColorFilter(context.getColor(R.color.icon_active), PorterDuff.Mode.SRC_IN)

            // Disabled hides both the switch and the lock icon. Locked keeps the switch visible
            // but half transparent and disabled, and shows the lock. Any other item gets
            // everything re-enabled, since rows are reused and must undo earlier states.
            when {
                item.isDisabled -> {
                    switchView.visibility = View.GONE
                    textView.isEnabled = false
                    this.item.setBackgroundResource(R.drawable.menu_item_ripple_disabled)
                    this.item.isEnabled = false
                    lockedIcon.visibility = View.GONE
                }
                item.isLocked -> {
                    switchView.visibility = View.VISIBLE
                    switchView.alpha = 0.5f
                    switchView.isEnabled = false
                    this.item.setBackgroundResource(R.drawable.menu_item_ripple_disabled)
                    this.item.isEnabled = false
                    lockedIcon.visibility = View.VISIBLE
                }
                else -> {
                    switchView.alpha = 1f
                    switchView.visibility = View.VISIBLE
                    switchView.isEnabled = true
                    textView.isEnabled = true
                    this.item.isEnabled = true
                    lockedIcon.visibility = View.GONE
                    this.item.setBackgroundResource(R.drawable.menu_item_ripple_disabled)
                }
            }
        }
    }

    override fun hasHeaderAndFooter(): Boolean = true

    private class NotificationToggleViewHolder(row: View) : SwitchViewTag<NotificationToggleItem>(row) {
        val textView: TextView = row.findViewById(R.id.text)
        val imageView: ImageView = row.findViewById(R.id.image)
        val item: View = row.findViewById(R.id.item)
        val lockedIcon: ImageView = row.findViewById(R.id.locked_icon)
    }
}
