package se.velrivik.livescore.ad_system.coupon.coupon_card.footer

import android.graphics.drawable.Drawable

interface CouponFooterItemPresenter {

    fun setUpFooterText(isCountdown: Boolean, countdown: Pair<Long, Long>, text: String)

    /**
     * Takes a non-null drawable, though the footer item itself accepts null.
     */
    fun setUpFooterImage(imageDrawable: Drawable)

    fun hide()

    fun show()
}
