/*
 * Implements the footer row over an inflated layout by finding each child view once at
 * construction and forwarding every call to one of them. Showing or hiding the whole footer acts
 * on the FrameLayout container found inside the passed view, not on that view itself, while the
 * header and image are toggled separately inside it.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.footer

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

internal class CouponFooterItemImpl(
    override val view: View,
) : CouponFooterItem {

    /**
     * Each lookup runs once per instance; if the layout lacks an id, findViewById gives null and
     * the non-null property type makes construction throw.
     */
    private val footer: FrameLayout = view.findViewById(R.id.j)
    private val footerHeader: TextView = view.findViewById(R.id.g)
    private val footerText: TextView = view.findViewById(R.id.h)
    private val footerImage: ImageView = view.findViewById(R.id.i)

    /**
     * A null text is accepted and TextView shows it as empty.
     */
    override fun setFooterText(text: String?) = footerText.setText(text)

    override fun setFooterHeaderText(text: String) = footerHeader.setText(text)

    override fun showFooterHeader() = footerHeader.makeVisible()

    override fun showFooterImage() = footerImage.makeVisible()

    override fun hideFooterHeader() = footerHeader.makeGone()

    override fun hideFooterImage() = footerImage.makeGone()

    override fun makeGone() = footer.makeGone()

    override fun makeVisible() = footer.makeVisible()

    override val footerImageView: ImageView get() = footerImage
}
