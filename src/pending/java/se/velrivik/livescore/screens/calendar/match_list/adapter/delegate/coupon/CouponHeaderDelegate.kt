/*
 * Renders the header row of a coupon advert in the match list. The lifecycle, TimeProvider and
 * create-coupon click callback go to each CouponHeaderViewHolder once, when it is created. Because
 * of that, bind only has to supply the per-item ad and end time.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.coupon.coupon_card.header.CouponHeaderViewHolder
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class CouponHeaderDelegate(
    private val lifecycle: Lifecycle,
    private val inflater: LayoutInflater,
    private val timeProvider: TimeProvider,
    private val onCreateCouponClick: (couponAd: ForzaAd.CouponAd) -> Unit
) : AdapterDelegate<MatchListItem> {

    override val viewType = 7

    override fun isFor(item: MatchListItem) = item is MatchListItem.Advert.Coupon.Header

    /**
     * Inflating with attachToRoot false lets the parent supply layout parameters without attaching
     * the view to it yet.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        CouponHeaderViewHolder(
            inflater.inflate(R.layout.item_coupon_header, parent, false),
            lifecycle,
            timeProvider,
            onCreateCouponClick
        )

    /**
     * The casts rely on isFor having matched a Coupon.Header and on the holder being this
     * delegate's own; a mismatch throws ClassCastException. showFlag is always true here, and
     * endTime comes from the list item rather than from couponAd.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) =
        (holder as CouponHeaderViewHolder).bind(
            (item as MatchListItem.Advert.Coupon.Header).couponAd,
            showFlag = true,
            item.endTime
        )

}
