/*
 * Shows a match-list row with a switch that turns notifications for one coupon on or off. isFor
 * claims NotificationsToggle items. onCreateViewHolder inflates the row binding, and the holder
 * tints the switch once with the theme. onBindViewHolder passes the item's coupon id and enabled
 * flag to the holder's bind. When the user flips the switch, couponToggleNotificationsListener
 * receives the coupon id from the latest bind and the new state; setting the state during bind
 * does not reach it.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import se.velrivik.livescore.ad_system.databinding.ItemCouponNotificationsToggleBinding
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.tint

class CouponNotificationsToggleDelegate(
        private var appTheme: AppTheme,
        private val inflater: LayoutInflater,
        private val couponToggleNotificationsListener: (couponId: String, enabled: Boolean) -> Unit
) : AdapterDelegate<MatchListItem> {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val binding = ItemCouponNotificationsToggleBinding.inflate(inflater, parent, false)
        return NotificationsToggleViewHolder(binding)
    }

    override fun isFor(item: MatchListItem) = item is MatchListItem.Advert.Coupon.NotificationsToggle

    /**
     * Both casts rely on this running only for items that isFor accepted and for holders this
     * delegate created. Any other type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) = (item as MatchListItem.Advert.Coupon.NotificationsToggle).let {
        (holder as NotificationsToggleViewHolder).bind(it.couponId, it.areNotificationsEnabled)
    }

    override val viewType: Int
        get() = 10

    /**
     * Declared inner so it can read appTheme and couponToggleNotificationsListener from the
     * enclosing delegate.
     */
    private inner class NotificationsToggleViewHolder(
            private val itemViewBinding: ItemCouponNotificationsToggleBinding
    ) : DelegateViewHolder(itemViewBinding.root) {

        /**
         * Reassigned on every bind, so a recycled holder reports toggles for the coupon it
         * currently shows.
         */
        private lateinit var couponId: String

        /**
         * One listener per holder, reused across binds. It reads couponId when the event fires,
         * not when it is created.
         */
        private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            couponToggleNotificationsListener(couponId, isChecked)
        }

        init {
            // Tinted only once, with the appTheme held when the holder is built. Later binds do
            // not re-tint.
            itemViewBinding.switchWidget.tint(appTheme)
        }

        fun bind(couponId: String, areNotificationsEnabled: Boolean) {
            itemViewBinding.switchWidget.apply {
                this@NotificationsToggleViewHolder.couponId = couponId
                // Detach the listener so setting the bound state does not notify it
                setOnCheckedChangeListener(null)
                isChecked = areNotificationsEnabled
                // The listener is attached after isChecked is set, so only later changes, such as
                // user taps, reach it.
                setOnCheckedChangeListener(checkedChangeListener)
            }
        }

    }
}
