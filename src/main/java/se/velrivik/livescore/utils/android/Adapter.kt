/*
 * Measures the widest item an Adapter produces, so a popup or list can be sized to fit its
 * content.
 */
package se.velrivik.livescore.utils.android

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter

/**
 * Each item is measured with no width or height limit and the largest width is kept, then the
 * drawable's left and right padding is added. An empty adapter yields only that padding. For
 * example, items of 120 and 150 px with 8 px padding on each side give 166.
 */
fun Adapter.measureContentWidth(parent: ViewGroup?, paddingWithParent: Drawable?): Int {
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    val adapter = this
    var maxWidth = 0
    var itemView: View? = null
    var itemType = 0

    val count = adapter.getCount()
    for (i in 0 until count) {
        val positionType = adapter.getItemViewType(i)
        // A view is passed back as convertView only while the view type stays the same, because
        // the adapter expects a recycled view of the position's own type.
        if (positionType != itemType) {
            itemType = positionType
            itemView = null
        }

        itemView = adapter.getView(i, itemView, parent)
        if (itemView!!.layoutParams == null) {
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        itemView.measure(widthMeasureSpec, heightMeasureSpec)
        val itemWidth = itemView.measuredWidth

        if (itemWidth > maxWidth) {
            maxWidth = itemWidth
        }
    }

    if (paddingWithParent != null) {
        val padding = Rect()
        paddingWithParent.getPadding(padding)
        maxWidth += padding.left + padding.right
    }

    return maxWidth
}
