/*
 * Renders the coupon footer row. isFor accepts only Coupon.Footer items, and each holder is a
 * CouponFooterViewHolder on a layout inflated from the ad system's resources. Binding passes the
 * hours and minutes left, the legal text and the legal image URL.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.coupons.match_list.footer.CouponFooterViewHolder
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class CouponFooterDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader
) : AdapterDelegate<MatchListItem> {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val itemView = inflater.inflate(R.layout.e, parent, false)
        return CouponFooterViewHolder(itemView, imageLoader)
    }

    override fun isFor(item: MatchListItem): Boolean {
        return item is MatchListItem.Advert.Coupon.Footer
    }

    /**
     * After the first cast, item is smart-cast to Footer, so the later property reads need no
     * second cast; the last argument is always the literal true.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as CouponFooterViewHolder).bind(
            (item as MatchListItem.Advert.Coupon.Footer).hoursAndMinutesLeft,
            item.legalText,
            item.legalImageUrl,
            true
        )
    }

    override val viewType = 9
}
