/*
 * Renders the footer row of a coupon advert in the match list. isFor picks Coupon.Footer items,
 * onCreateViewHolder inflates item_coupon_footer into a CouponFooterViewHolder, and
 * onBindViewHolder copies the item's text, image and countdown fields into that holder.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.coupon.coupon_card.footer.CouponFooterViewHolder
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class CouponFooterDelegate(private val inflater: LayoutInflater) :
    AdapterDelegate<MatchListItem> {

    /**
     * View type 9 differs from the coupon header's 7 and the coupon match's 8.
     */
    override val viewType = 9

    override fun isFor(item: MatchListItem) = item is MatchListItem.Advert.Coupon.Footer

    override fun onCreateViewHolder(parent: ViewGroup) = CouponFooterViewHolder(
        inflater.inflate(R.layout.item_coupon_footer, parent, false)
    )

    /**
     * Both casts assume the item passed isFor and the holder came from this delegate's
     * onCreateViewHolder; otherwise they throw ClassCastException. The countdown is shown only
     * while isCouponLive is true, and flags are always visible here.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) =
        (holder as CouponFooterViewHolder).bind(
            footerText = (item as MatchListItem.Advert.Coupon.Footer).footerText,
            footerImage = item.footerImage,
            showHoursAndMinutes = item.isCouponLive,
            hoursAndMinutesLeft = item.hoursAndMinutesLeft,
            isFlagsVisible = true
        )

}
