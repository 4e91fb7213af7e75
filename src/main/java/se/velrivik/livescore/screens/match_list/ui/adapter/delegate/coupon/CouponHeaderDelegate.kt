/*
 * Renders the coupon header row and routes its create-coupon click back to the caller. Each holder
 * gets the image loader and time provider once, when it is created. On every bind it receives the
 * header's title, icon URL, showAd flag and closing time, plus the accent colour of whichever
 * theme consumeTheme stored last.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.coupons.match_list.header.CouponHeaderViewHolder
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class CouponHeaderDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
    private var appTheme: AppTheme,
    private val onCreateCouponClick: (MatchListItem.Advert.Coupon.Header) -> Unit
) : AdapterDelegate<MatchListItem>, Themeable {

    /**
     * Rows already bound keep their old accent colour until they are bound again.
     */
    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val itemView = inflater.inflate(R.layout.f, parent, false)
        return CouponHeaderViewHolder(itemView, imageLoader, timeProvider)
    }

    override fun isFor(item: MatchListItem): Boolean {
        return item is MatchListItem.Advert.Coupon.Header
    }

    /**
     * The lambda captures this item, so a later click reports the header the holder was bound to.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as CouponHeaderViewHolder).bind(
            (item as MatchListItem.Advert.Coupon.Header).title,
            item.iconUrl,
            item.showAd,
            item.closesAt,
            appTheme.accentColor,
            { onCreateCouponClick(item) }
        )
    }
    override val canBeAsync: Boolean get() = true

    override val viewType = 7
}
