/*
 * A card view that inflates the coupon ad layout into itself, rounds its corners using the card
 * radius dimension, and stays hidden until something else changes its visibility.
 */
package se.velrivik.livescore.screens.coupon.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import se.velrivik.livescore.R

class CouponAdCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.coupon_ad_card, this)
        radius = context.resources.getDimension(R.dimen.card_view_radius)
        // The card occupies no layout space until it is made visible.
        visibility = View.GONE
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
