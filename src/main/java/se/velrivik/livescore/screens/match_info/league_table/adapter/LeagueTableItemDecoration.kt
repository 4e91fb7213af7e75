/*
 * Reserves space below league table headers and team rows, and paints the upcoming outcome label
 * over that space. getItemOffsets sets the bottom offset to the intrinsic height of the chosen
 * divider drawable. onDrawOver walks the visible children, looks up each child's item through
 * LeagueTableAdapter and passes its DividerInfo to drawOutcome. drawOutcome centres the label in
 * the reserved gap. The paints, paddings and the reused bounds Rect are shared by every
 * drawOutcome call.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale
import kotlin.math.ceil

import se.velrivik.livescore.screens.match_info.league_table.R
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.android.convertToDp
import se.velrivik.livescore.utils.android.convertToSp
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class LeagueTableItemDecoration(
    private val context: Context,
) : RecyclerView.ItemDecoration() {

    private val displayMetrics = context.resources.displayMetrics

    /**
     * This is a scratch rectangle that drawOutcome overwrites for each child, so no Rect is
     * allocated per drawn row.
     */
    private val bounds = Rect()

    private val backgroundPaint = Paint().apply {
        color = context.getColor(R.color.league_table_outcome_bg_color)
        style = Paint.Style.FILL
    }

    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = convertToSp(10, displayMetrics).toFloat()
        color = context.getColor(R.color.league_table_outcome_text_color)
        typeface = Typeface.SANS_SERIF
        style = Paint.Style.FILL
    }

    private val commonDivider = ContextUtil.getDrawableCompat(context, R.drawable.league_table_divider)

    private val tableDivider = ContextUtil.getDrawableCompat(context, R.drawable.league_table_divider_long)

    /**
     * These paddings are converted to pixels once and used only to size the label background in
     * drawOutcome.
     */
    private val rightPadding = convertToDp(4, displayMetrics)
    private val leftPadding = convertToDp(6, displayMetrics)
    private val verticalPadding = convertToDp(2, displayMetrics)
    private val cornerRadius = convertToDp(2, displayMetrics).toFloat()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewHolder = parent.getChildViewHolder(view)
        // Views bound by any other adapter get the default offsets.
        val adapter = viewHolder.bindingAdapter as? LeagueTableAdapter
            ?: return super.getItemOffsets(outRect, view, parent, state)
        // Items other than TeamRow and Header, including a null item, fall to super, which leaves
        // a zero-sized offset.
        when (val item = adapter.getItem(viewHolder.bindingAdapterPosition)) {
            is LeagueTableItem.TeamRow -> {
                val divider = if (item.dividerInfo.isCommonDivider) commonDivider else tableDivider
                // Only the bottom edge is offset. A divider 2 px tall opens a 2 px gap below the
                // row.
                outRect.set(0, 0, 0, divider.intrinsicHeight)
            }
            is LeagueTableItem.Header -> {
                val divider = if (item.dividerInfo.isCommonDivider) commonDivider else tableDivider
                outRect.set(0, 0, 0, divider.intrinsicHeight)
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }.exhaustive
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // This save is undone by the restore at the end, so the padding clip does not leak to
        // later drawing.
        canvas.save()

        // When the list clips to its padding, labels are clipped to the same area so they do not
        // paint into the padding.
        if (parent.clipToPadding) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom
            canvas.clipRect(left, top, right, bottom)
        }

        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            val viewHolder = parent.getChildViewHolder(view)
            val adapter = viewHolder.bindingAdapter as? LeagueTableAdapter ?: continue

            when (val item = adapter.getItem(viewHolder.bindingAdapterPosition)) {
                is LeagueTableItem.TeamRow -> drawOutcome(canvas, parent, item.dividerInfo, view)
                is LeagueTableItem.Header -> drawOutcome(canvas, parent, item.dividerInfo, view)
                LeagueTableItem.NoTable,
                is LeagueTableItem.Progress,
                is LeagueTableItem.TimeUpdate,
                is LeagueTableItem.ShowAll,
                null -> continue
            }.exhaustive
        }

        canvas.restore()
    }

    // Draws the next outcome label on a rounded background, centred over the divider below the item.
    private fun drawOutcome(canvas: Canvas, parent: RecyclerView, dividerInfo: DividerInfo, view: View) {

        // The saved count lets the finally block undo the translate even if layout or drawing
        // throws.
        val saveCount = canvas.save()

        try {
            // The decorated bounds include the bottom offset from getItemOffsets, so bounds.bottom
            // is the bottom edge of the divider gap.
            parent.getDecoratedBoundsWithMargins(view, bounds)

            val outcome = dividerInfo.nextOutcome?.uppercase(Locale.getDefault())
            // A label is drawn only when the divider is marked to expand and there is a next
            // outcome. Otherwise nothing is painted.
            if (dividerInfo.shouldExpandBottom &&
                outcome != null
            ) {
                // The layout width is the measured text width rounded up.
                val outcomeWidth = ceil(textPaint.measureText(outcome)).toInt()
                // Making the layout exactly as wide as the measured text keeps it on one line. The
                // arguments are spacing multiplier 1, no extra spacing and no font padding.
                val textLayout = StaticLayout(
                    outcome,
                    textPaint,
                    outcomeWidth,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f,
                    0f,
                    false
                )

                val currentDivider = if (dividerInfo.isCommonDivider) {
                    commonDivider
                } else {
                    tableDivider
                }
                // This centres the text across the bounds width. For example, width 1080 and text
                // 80 gives left = 500.
                val left = (bounds.width() - outcomeWidth) / 2f
                // The text's vertical middle lands on the middle of the divider gap. For example,
                // text height 30 and divider 2 give top = bottom − 16, so the middle sits at
                // bottom − 1. Both halves use integer division.
                val top = (bounds.bottom - (textLayout.height / 2 + currentDivider.intrinsicHeight / 2)).toFloat()
                // The background extends leftPadding to the left of the text, twice rightPadding
                // to the right, verticalPadding above and twice verticalPadding below.
                val rect = RectF(
                    left - leftPadding,
                    top - verticalPadding,
                    left + outcomeWidth + rightPadding * 2,
                    top + textLayout.height + verticalPadding * 2,
                )
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
                // StaticLayout draws from the canvas origin, so the canvas is moved to the label's
                // top-left first.
                canvas.translate(left, top)
                textLayout.draw(canvas)
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }
}
