/*
 * Declares a coupon card header view: a clickable coupon text with a settable color, a logo that
 * can be shown or hidden, a title, and visibility for the whole header.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.header

import android.graphics.drawable.Drawable
import android.view.View

interface CouponHeaderItem {

    val view: View

    fun setCouponText(text: String)

    fun setCouponTexColor(color: Int)

    fun setCouponTextClickListener(onClick: (View) -> Unit)

    fun setLogoImageDrawable(drawable: Drawable)

    fun setTitleText(headerTitle: String)

    fun hideLogoImage()

    fun showLogoImage()

    fun makeGone()

    fun makeVisible()
}
