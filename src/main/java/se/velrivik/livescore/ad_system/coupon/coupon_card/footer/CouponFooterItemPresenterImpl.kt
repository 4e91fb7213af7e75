/*
 * Drives a coupon footer view through CouponFooterItem. It shows or hides the whole footer, its
 * image and its header, and fills the header with an hours-and-minutes time and the body with
 * footer text.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.footer

import android.graphics.drawable.Drawable

import se.velrivik.livescore.ad_system.R

class CouponFooterItemPresenterImpl(private val couponFooter: CouponFooterItem) : CouponFooterItemPresenter {
	override fun hide() {
		couponFooter.makeGone()
	}
	
	override fun setUpFooterImage(drawable: Drawable?) {
		// A null drawable hides the image instead of setting it.
		drawable.takeIf { drawable != null }?.let {
			couponFooter.setFooterImageDrawable(it)
			couponFooter.showFooterImage()
		} ?: couponFooter.hideFooterImage()
	}
	
	override fun setUpFooterText(showHeader: Boolean, timeToClosePair: Pair<Long, Long>?, footerText: String) {
		showHeader.takeIf { it.not() }?.let { couponFooter.hideFooterHeader() } ?: run {
			couponFooter.showFooterHeader()
			// With a null pair the header is shown, but its text is not updated.
			timeToClosePair?.let {
				val (hours, minutes) = it
				couponFooter.setFooterHeaderText(couponFooter.view.context.resources.getString(R.string.d,
						hours, minutes))
			}
		}
		couponFooter.setFooterText(footerText)
	}
	
	override fun show() {
		couponFooter.makeVisible()
	}
}
