/*
 * Declares what a coupon header row can do: set the title, the coupon label's text, color and
 * click action, show or hide the logo or the whole header, and expose its views.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.header

import android.view.View
import android.widget.ImageView

interface CouponHeaderItem {
    fun setTitleText(title: String?)
    fun setCouponText(text: String)
    fun setCouponTexColor(color: Int)
    fun setCouponTextClickListener(listener: (View) -> Unit)

    fun showLogoImage()
    fun hideLogoImage()
    fun makeGone()
    fun makeVisible()

    val view: View
    val logoImageView: ImageView
}
