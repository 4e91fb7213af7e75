/*
 * Binds coupon-analysis ad content to an inflated layout. Six child views are looked up once, at
 * construction, and each setter writes straight into one of them. Ad-holder behaviour comes from a
 * delegated AdHolderItemImpl built on the given holder.
 */
package se.velrivik.livescore.ad_system.view.coupon_analysis

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItemImpl

internal class CouponAnalysisAdItemImpl(
    override val view: View,
    adHolder: AdHolder
): CouponAnalysisAdItem, AdHolderItem by AdHolderItemImpl(adHolder) {
    /**
     * These lookups run in the constructor, so the view passed in must already contain these
     * children.
     */
    private val titleView: TextView = view.findViewById(R.id.C)
    private val textView: TextView = view.findViewById(R.id.B)
    private val writerNameView: TextView = view.findViewById(R.id.F)
    private val writerTitleView: TextView = view.findViewById(R.id.G)
    private val headerImageView: ImageView = view.findViewById(R.id.t)
    private val footerImageView: ImageView = view.findViewById(R.id.o)

    override fun setTitle(title: String) {
        titleView.text = title
    }

    override fun setText(text: String) {
        textView.text = text
    }

    /**
     * A null drawable clears the image, since setImageDrawable accepts null.
     */
    override fun setHeaderImage(drawable: Drawable?) {
        headerImageView.setImageDrawable(drawable)
    }

    override fun setFooterImage(drawable: Drawable?) {
        footerImageView.setImageDrawable(drawable)
    }

    override fun setWriterName(name: String) {
        writerNameView.text = name
    }

    override fun setWriterTitle(title: String) {
        writerTitleView.text = title
    }

    /**
     * The Kotlin lambda is wrapped because View takes an OnClickListener, and the clicked View
     * argument is dropped.
     */
    override fun setOnClickListener(listener: () -> Unit) {
        view.setOnClickListener { listener() }
    }
}
