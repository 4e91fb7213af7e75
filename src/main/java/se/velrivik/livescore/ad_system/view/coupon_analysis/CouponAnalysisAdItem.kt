/*
 * Describes the view side of a coupon-analysis ad: an ad-holder item that exposes its root view
 * and the setters a presenter uses to fill in text, images and a click action.
 */
package se.velrivik.livescore.ad_system.view.coupon_analysis

import android.graphics.drawable.Drawable
import android.view.View
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem

internal interface CouponAnalysisAdItem : AdHolderItem {
    val view: View

    fun setTitle(title: String)
    fun setText(text: String)
    fun setHeaderImage(drawable: Drawable?)
    fun setFooterImage(drawable: Drawable?)
    fun setWriterName(name: String)
    fun setWriterTitle(title: String)
    fun setOnClickListener(listener: () -> Unit)
}
