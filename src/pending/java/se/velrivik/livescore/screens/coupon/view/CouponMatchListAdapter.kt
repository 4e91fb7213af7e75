/*
 * Adapts the shared match list adapter for coupon cards. Every row uses the one no-elevation
 * layout with the normal view type, and header views are left untouched. After the base binding,
 * each row shows its coupon match number and hides four other views on the tag.
 */
package se.velrivik.livescore.screens.coupon.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.home.AdapterViewType
import se.velrivik.livescore.adapters.MatchListAdapter
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.screens.coupon.model.CouponMatch
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.android.ContextUtil

class CouponMatchListAdapter(context: Context, private val forzaTheme: ForzaTheme) : MatchListAdapter<MatchHolder>(
    context,
    "Calendar - Coupon",
    R.layout.matchlist_item_no_elevation,
    null,
    forzaTheme) {

    override fun getItemViewTypeInternal(postition: Int) = AdapterViewType.NORMAL_VIEW_TYPE.id

    override fun getViewTypeResource(type: Int) = R.layout.matchlist_item_no_elevation

    override fun updateHeaderView(view: View?, holder: MatchHolder?, group: ViewGroup?, tag: ViewTag<*>?) {}

    override fun updateItemViewAndViewHolder(view: View, item: MatchHolder, viewHolder: BaseViewHolder<MatchHolder>, group: ViewGroup?) {
        super.updateItemViewAndViewHolder(view, item, viewHolder, group)
        // The cast assumes that every item holds a CouponMatch; any other match type throws.
        val match = item.match as CouponMatch
        // If the holder is not a ViewTag, no match number is shown.
        val matchNumberView = (viewHolder as? ViewTag<*>)?.k
        // An index of 0 or below shows no label. An index of 3 fills the match_x string with 3.
        if (matchNumberView != null && match.index > 0) {
            matchNumberView.text = matchNumberView.context.resources.getString(R.string.match_x, match.index)
            matchNumberView.visibility = View.VISIBLE
            matchNumberView.isAllCaps = false
            // Ongoing matches use the theme's accent colour, and all other matches use the
            // display_text colour.
            if (match.isMatchOngoing)
                matchNumberView.setTextColor(forzaTheme.accentTextColor)
            else matchNumberView.setTextColor(ContextUtil.getColorCompat(matchNumberView.context, R.color.display_text))
        }

        (viewHolder as? ViewTag<*>)?.x?.visibility = View.GONE
        (viewHolder as? ViewTag<*>)?.o?.visibility = View.GONE
        (viewHolder as? ViewTag<*>)?.v?.visibility = View.GONE
        (viewHolder as? ViewTag<*>)?.w?.visibility = View.GONE
    }
}
