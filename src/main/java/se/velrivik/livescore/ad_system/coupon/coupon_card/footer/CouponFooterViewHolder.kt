/*
 * Binds one coupon footer row. The holder builds its presenter once over the row's view, and each
 * bind sets the image, header and text before it applies visibility.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.footer

import android.graphics.drawable.Drawable
import android.view.View

import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class CouponFooterViewHolder(view: View) : DelegateViewHolder(view) {
	private val presenter: CouponFooterItemPresenter = CouponFooterItemPresenterImpl(CouponFooterItemImpl(view))
	fun bind(footerText: String, drawable: Drawable?, showHeader: Boolean, timeToClosePair: Pair<Long, Long>?, visible: Boolean) {
		presenter.setUpFooterImage(drawable)
		presenter.setUpFooterText(showHeader, timeToClosePair, footerText)
		visible.takeIf { it.not() }?.let { presenter.hide() } ?: presenter.show()
	}
}
