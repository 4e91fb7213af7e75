/*
 * Implements the header row over an inflated layout, finding each child once at construction and
 * forwarding every call to it. Whole-header visibility acts on the FrameLayout container inside
 * the passed view, not on the view itself, and the logo is toggled separately within it.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.header

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

internal class CouponHeaderItemImpl(
    override val view: View,
) : CouponHeaderItem {

    private val header: FrameLayout = view.findViewById(R.id.k)
    private val title: TextView = view.findViewById(R.id.l)
    private val couponText: TextView = view.findViewById(R.id.m)
    private val logoImage: ImageView = view.findViewById(R.id.r)

    /**
     * The this qualifier is needed because the parameter shadows the field; a null title shows as
     * empty.
     */
    override fun setTitleText(title: String?) = this.title.setText(title)

    override fun setCouponText(text: String) = couponText.setText(text)

    override fun setCouponTexColor(color: Int) = couponText.setTextColor(color)

    /**
     * Each call replaces the label's previous click listener, so only the latest lambda runs,
     * receiving the clicked view.
     */
    override fun setCouponTextClickListener(listener: (View) -> Unit) = couponText.setOnClickListener { listener(it) }

    override fun showLogoImage() = logoImage.makeVisible()

    override fun hideLogoImage() = logoImage.makeGone()

    override fun makeGone() = header.makeGone()

    override fun makeVisible() = header.makeVisible()

    override val logoImageView: ImageView get() = logoImage
}
