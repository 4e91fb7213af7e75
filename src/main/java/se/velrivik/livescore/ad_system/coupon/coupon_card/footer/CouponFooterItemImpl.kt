/*
 * Implements CouponFooterItem over an already inflated layout. It looks up four child views once,
 * at construction, and forwards each call to one of them. makeGone and makeVisible act on the
 * FrameLayout under R.id.j, while the root view is only handed out through view.
 */
package se.velrivik.livescore.ad_system.coupon.coupon_card.footer

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

internal class CouponFooterItemImpl(view: View) : CouponFooterItem {

    private val rootView = view
    /**
     * These lookups run in the constructor, so the passed view must already contain all four ids.
     * A missing one fails the assignment to the non-null field types.
     */
    private val footerLayout: FrameLayout = rootView.findViewById(R.id.j)
    private val headerText: TextView = rootView.findViewById(R.id.g)
    private val bodyText: TextView = rootView.findViewById(R.id.h)
    private val cornerImage: ImageView = rootView.findViewById(R.id.i)

    override val view: View
        get() = rootView

    override fun setFooterText(text: String) {
        bodyText.text = text
    }

    override fun setFooterHeaderText(text: String) {
        headerText.text = text
    }

    /**
     * Only the image changes here; whether it is visible is left to showFooterImage and
     * hideFooterImage.
     */
    override fun setFooterImageDrawable(drawable: Drawable?) {
        cornerImage.setImageDrawable(drawable)
    }

    override fun makeGone() {
        footerLayout.makeGone()
    }

    override fun makeVisible() {
        footerLayout.makeVisible()
    }

    override fun showFooterImage() {
        cornerImage.makeVisible()
    }

    override fun hideFooterHeader() {
        headerText.makeGone()
    }

    override fun showFooterHeader() {
        headerText.makeVisible()
    }

    override fun hideFooterImage() {
        cornerImage.makeGone()
    }
}
