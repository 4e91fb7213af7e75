/*
 * Declares what a coupon footer row can do: set its header and body text, show or hide the header,
 * the image or the whole footer, and expose its image view for loading.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.footer

import android.view.View
import android.widget.ImageView

interface CouponFooterItem {

    fun setFooterText(text: String?)

    fun setFooterHeaderText(text: String)

    fun showFooterHeader()

    fun showFooterImage()

    fun hideFooterHeader()

    fun hideFooterImage()

    fun makeGone()

    fun makeVisible()

    val footerImageView: ImageView
    val view: View
}
