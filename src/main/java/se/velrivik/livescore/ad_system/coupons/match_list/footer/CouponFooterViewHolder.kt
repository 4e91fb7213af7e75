/*
 * Binds one coupon footer list item, building its view wrapper and presenter once per holder and
 * reusing them on every bind.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.footer

import android.view.View

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class CouponFooterViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
) : DelegateViewHolder(view) {

    private val presenter: CouponFooterItemPresenter = CouponFooterItemPresenterImpl(
        couponFooter = CouponFooterItemImpl(view),
    )

    /**
     * Calls the presenter in a fixed order: round-stop header, then legal image and text, then
     * visibility last, so the contents are rewritten even when the footer ends up hidden.
     */
    fun bind(
        footer: Pair<Long, Int>?,
        legal: String?,
        legalLogoUrl: String?,
        isVisible: Boolean,
    ) {
        presenter.setupRoundStop(footer)
        presenter.setupLegal(
            imageLoader = imageLoader,
            imageUrl = legalLogoUrl,
            text = legal,
        )
        if (isVisible) presenter.show() else presenter.hide()
    }
}
