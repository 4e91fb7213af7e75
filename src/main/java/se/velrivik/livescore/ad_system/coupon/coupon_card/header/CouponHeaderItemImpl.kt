/*
 * Wraps a coupon header view. It looks up its frame, title, create-coupon text and logo children
 * once at construction and offers setters and show or hide calls for them.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.header

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

class CouponHeaderItemImpl(override val view: View) : CouponHeaderItem {
	private val couponHeaderLayout: FrameLayout = view.findViewById(R.id.k)
	private val titleView: TextView = view.findViewById(R.id.l)
	private val createCouponTextView: TextView = view.findViewById(R.id.m)
	private val logoImageView: ImageView = view.findViewById(R.id.s)
	
	/**
	 * The logo's visibility is set apart from the header frame, so the frame can stay visible with
	 * no logo.
	 */
	override fun hideLogoImage() {
		logoImageView.makeGone()
	}
	
	/**
	 * Visibility changes go to the header frame found inside view, not to view itself.
	 */
	override fun makeGone() {
		couponHeaderLayout.makeGone()
	}
	
	override fun makeVisible() {
		couponHeaderLayout.makeVisible()
	}
	
	override fun setCouponTexColor(color: Int) {
		createCouponTextView.setTextColor(color)
	}
	
	override fun setCouponText(text: String) {
		createCouponTextView.text = text
	}
	
	/**
	 * The given listener receives the clicked view whenever the create-coupon text is tapped.
	 */
	override fun setCouponTextClickListener(listener: (View) -> Unit) {
		createCouponTextView.setOnClickListener { listener(it) }
	}
	
	override fun setLogoImageDrawable(drawable: Drawable) {
		logoImageView.setImageDrawable(drawable)
	}
	
	override fun setTitleText(text: String) {
		titleView.text = text
	}
	
	override fun showLogoImage() {
		logoImageView.makeVisible()
	}
}
