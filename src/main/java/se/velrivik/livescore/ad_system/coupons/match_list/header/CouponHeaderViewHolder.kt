/*
 * Binds one coupon header list item. The view wrapper, presenter and default button color are
 * built once per holder, and each bind pushes the title, logo, button and visibility through the
 * presenter in that order.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.header

import android.view.View

import kotlinx.datetime.Instant

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class CouponHeaderViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    private val timeProvider: TimeProvider,
) : DelegateViewHolder(view) {

    private val presenter: CouponHeaderPresenter = CouponHeaderPresenterImpl(
        couponHeader = CouponHeaderItemImpl(view),
        defaultTextColor = itemView.context.getColor(R.color.d),
    )

    fun bind(
        couponTitle: String?,
        couponTitleLogoUrl: String?,
        isVisible: Boolean,
        closesAt: Instant,
        color: Int?,
        onButtonClickListener: (View) -> Unit,
    ) {
        presenter.setUpHeaderTitle(couponTitle)
        presenter.setUpHeaderImage(imageLoader, couponTitleLogoUrl)
        presenter.setUpHeaderButton(timeProvider, closesAt, color, onButtonClickListener)
        // Visibility is applied last, so all content is written on every bind even when the header
        // ends up hidden.
        if (isVisible) presenter.show() else presenter.hide()
    }
}
