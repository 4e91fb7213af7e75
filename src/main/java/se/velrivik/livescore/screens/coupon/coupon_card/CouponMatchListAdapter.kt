/*
 * Adapts the shared match list adapter to the matches inside a coupon card. Every row uses one
 * no-elevation layout, and header rows get no binding. Each row is first bound by the base adapter
 * and then adjusted. The time label is reused to show the match's number in the coupon, coloured
 * by whether the match is ongoing. The context menu, notification and followed-team indicators are
 * hidden.
 */
package se.velrivik.livescore.screens.coupon.coupon_card

import android.content.Context
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.home.AdapterViewType
import se.velrivik.livescore.adapters.BaseListAdapter
import se.velrivik.livescore.adapters.MatchListAdapter
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.screens.coupon.model.CouponMatch
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.android.ContextUtil

class CouponMatchListAdapter(context: Context, private val theme: ForzaTheme) : MatchListAdapter<MatchHolder>(context,
        "Calendar - Coupon", R.layout.matchlist_item_no_elevation, null, theme) {

    /**
     * Every position reports the normal view type, matching the single layout returned below.
     */
    override fun getItemViewTypeInternal(postition: Int): Int {
        return AdapterViewType.NORMAL_VIEW_TYPE.id
    }

    override fun getViewTypeResource(type: Int): Int {
        return R.layout.matchlist_item_no_elevation
    }

    override fun updateHeaderView(view: View?, item: MatchHolder?, parent: ViewGroup?, myTag: ViewTag<MatchHolder>?) {}

    override fun updateItemViewAndViewHolder(view: View, item: MatchHolder, viewHolder: BaseListAdapter.BaseViewHolder<MatchHolder>, parent: ViewGroup?) {
        super.updateItemViewAndViewHolder(view, item, viewHolder, parent)

        // Assumes each holder in this list wraps a CouponMatch; any other match type makes the
        // cast throw ClassCastException.
        val couponMatch = item.match as CouponMatch

        (viewHolder as? ViewTag<*>)?.run {
            twelveHourLabel?.also { twelveHourLabel ->
                if (couponMatch.index > 0) {
                    twelveHourLabel.text = twelveHourLabel.context.resources.getString(R.string.match_x, couponMatch.index)
                    twelveHourLabel.visibility = View.VISIBLE
                    twelveHourLabel.isAllCaps = false
                    if (couponMatch.isMatchOngoing) {
                        twelveHourLabel.setTextColor(theme.accentTextColor)
                    } else {
                        twelveHourLabel.setTextColor(ContextUtil.getColorCompat(twelveHourLabel.context, R.color.display_text))
                    }
                }
            }
        }
        (viewHolder as? ViewTag<*>)?.run {
            // These are hidden after the base binding, so they stay hidden even if that binding
            // made them visible.
            contextMenu?.visibility = View.GONE
            notificationsIcon?.visibility = View.GONE
            homeTeamFollowedIndicator?.visibility = View.GONE
            awayTeamFollowedIndicator?.visibility = View.GONE
        }
    }
}
