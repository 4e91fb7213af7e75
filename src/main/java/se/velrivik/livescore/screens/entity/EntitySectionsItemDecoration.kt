/*
 * Draws section titles for a RecyclerView whose items come from several adapters. It uses each
 * child's `bindingAdapter` and `bindingAdapterPosition` to find the first item of a titled
 * adapter. `getItemOffsets` reserves the gap above that item, and `onDrawOver` paints the title
 * into the gap. Both use the same test, so the title only appears where space was reserved. Titles
 * are measured and laid out on every draw.
 */
package se.velrivik.livescore.screens.entity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.utils.android.convertToDp
import se.velrivik.livescore.utils.android.convertToSp
import kotlin.math.ceil

/**
 * Reserves space above the first item of each titled adapter and draws the adapter's title there.
 */
class EntitySectionsItemDecoration(
    private val appTheme: AppTheme,
    private val context: Context,
    @DimenRes sectionHeaderHeightRes: Int,
    private val adapters: Map<out Adapter<out ViewHolder>, Int>
) : ItemDecoration() {

    /**
     * The header height in pixels, used both as the top offset and to place the title.
     */
    private val sectionHeaderHeight = context.resources.getDimensionPixelSize(sectionHeaderHeightRes)

    private val adapterSet: Set<Adapter<out ViewHolder>> = adapters.keys

    private val displayMetrics = context.resources.displayMetrics

    /**
     * Used as the title's left inset and as the gap between the title's bottom and the item below
     * it.
     */
    private val titleMargin = convertToDp(8, displayMetrics).toFloat()

    private val titlePaint = TextPaint().apply {
        isAntiAlias = true
        textSize = convertToSp(16, displayMetrics).toFloat()
        color = appTheme.matchListTextColor
        typeface = Typeface.DEFAULT_BOLD
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: State
    ) {
        val holder = parent.getChildViewHolder(view)
        // The position within the item's own adapter, not the whole list, so 0 marks the first
        // item of a section.
        val position = holder.bindingAdapterPosition
        val adapter = holder.bindingAdapter ?: return super.getItemOffsets(outRect, view, parent, state)
        // Children that are not a section's first item fall through to the default, which sets no
        // offset.
        if (adapter !in adapterSet || position != 0) return super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, sectionHeaderHeight, 0, 0)
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: State
    ) {
        canvas.save()
        // Titles are clipped to the padded area so they do not draw over the list's padding while
        // scrolling.
        if (parent.clipToPadding) {
            canvas.clipRect(
                parent.paddingLeft,
                parent.paddingTop,
                parent.width - parent.paddingRight,
                parent.height - parent.paddingBottom
            )
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            // Children with no bound adapter, such as views being removed, get no title.
            val adapter = holder.bindingAdapter ?: continue
            val isAttachedAdapterSection = adapter in adapterSet
            val adapterPosition = holder.bindingAdapterPosition
            if (isAttachedAdapterSection && adapterPosition == 0) {
                drawTitle(canvas, parent, child, adapter)
            }
        }
        canvas.restore()
    }

    private fun drawTitle(
        canvas: Canvas,
        parent: RecyclerView,
        child: View,
        adapter: Adapter<out ViewHolder>
    ) {
        // The saved count is restored in `finally`, so the translate below is undone even on the
        // early return when no title exists.
        val checkpoint = canvas.save()
        try {
            val context = context
            // An adapter with no title entry draws nothing. The layout is as wide as the measured
            // title text, rounded up so the title does not wrap.
            val layout = adapters[adapter]
                ?.let { context.getString(it) }
                ?.let { textToDraw ->
                    val width = titlePaint.measureText(textToDraw)
                    StaticLayout(
                        textToDraw,
                        titlePaint,
                        ceil(width).toInt(),
                        Layout.Alignment.ALIGN_NORMAL,
                        1f,
                        0f,
                        false
                    )
                } ?: return
            val left = child.left + titleMargin
            // The decorated top includes the reserved offset, so adding the header height gives
            // back the item's top when this is the only top offset. For example, 100 + 48 = 148,
            // and the title ends `titleMargin` above that point. With no layout manager, the
            // view's own top is used instead.
            val top = child.run { (parent.layoutManager?.getDecoratedTop(this) ?: top) + sectionHeaderHeight }
            canvas.translate(left, top - (titleMargin + layout.height))
            layout.draw(canvas)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }
}
