/*
 * Declares presenter operations for the coupon footer: set its text or countdown, set its image,
 * and hide or show it.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.footer

import android.graphics.drawable.Drawable

interface CouponFooterItemPresenter {

    fun setUpFooterText(isCountdown: Boolean, countdown: Pair<Long, Long>?, text: String)

    /**
     * Null hides the footer image.
     */
    fun setUpFooterImage(imageDrawable: Drawable?)

    fun hide()

    fun show()
}
