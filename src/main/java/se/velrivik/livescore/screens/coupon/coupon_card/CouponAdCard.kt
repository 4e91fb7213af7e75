/*
 * Card view that inflates the coupon ad layout into itself, applies the shared card corner radius,
 * and fills its parent's width at content height.
 */
package se.velrivik.livescore.screens.coupon.coupon_card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import se.velrivik.livescore.R

class CouponAdCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr){

    init {
        inflate(context, R.layout.coupon_ad_card, this)
        radius = context.resources.getDimension(R.dimen.card_view_radius)
        // Starts hidden, so the ad shows only once other code makes it visible.
        visibility = View.GONE
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
     }
}
