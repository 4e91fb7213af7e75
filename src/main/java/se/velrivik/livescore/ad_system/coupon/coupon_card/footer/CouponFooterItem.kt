/*
 * Declares a coupon card footer view: text and image setters, plus visibility toggles for the
 * whole footer, its header line and its image.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.footer

import android.graphics.drawable.Drawable
import android.view.View

interface CouponFooterItem {

    val view: View

    fun setFooterText(text: String)

    fun setFooterHeaderText(text: String)

    fun setFooterImageDrawable(drawable: Drawable?)

    fun makeGone()

    fun makeVisible()

    fun showFooterImage()

    fun hideFooterHeader()

    fun showFooterHeader()

    fun hideFooterImage()
}
