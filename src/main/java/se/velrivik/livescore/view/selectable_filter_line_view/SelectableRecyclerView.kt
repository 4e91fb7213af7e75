/*
 * Horizontal RecyclerView for the filter row. It has no item animations or scroll indicators, and
 * its children may draw outside its padding. The adapter adds a spacing decoration to it.
 */
package se.velrivik.livescore.view.selectable_filter_line_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SelectableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        clipToPadding = false
        clipChildren = false

        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // With no animator, the full redraws after each selection change appear at once.
        itemAnimator = null

        setScrollIndicators(0)
    }

    /**
     * Example: edge 16, inner 8 and three items give spacing of (16, 8), (0, 8) and (0, 16). A
     * single item gets (16, 16). When reversed is true, the left and right values are swapped.
     */
    fun addItemOffsetDecoration(edgeOffset: Int, innerOffset: Int, reversed: Boolean) {
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State
            ) {
                val pos = parent.getChildAdapterPosition(view)

                // Edge offset before the first and after the last item, inner offset between items
                val startOffset = if (pos == 0) edgeOffset else 0
                val endOffset = if (pos == state.itemCount - 1) edgeOffset else innerOffset

                outRect.set(
                    if (reversed) endOffset else startOffset,
                    0,
                    if (reversed) startOffset else endOffset,
                    0
                )
            }
        })
    }
}
