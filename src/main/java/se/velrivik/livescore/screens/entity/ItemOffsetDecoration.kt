/*
 * Adds left, right and bottom insets to list items. Each inset is decided by a caller-supplied
 * predicate. The predicate receives the item's own adapter, its position in that adapter and its
 * holder. Both sizes are read from dimension resources once, at construction. Items with no bound
 * adapter keep the default empty offsets.
 */
package se.velrivik.livescore.screens.entity

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ItemOffsetDecoration(
    context: Context,
    @DimenRes horizontalOffsetSizeRes: Int,
    private val hasHorizontalOffset: (Adapter<*>, Int, ViewHolder) -> Boolean,
    @DimenRes bottomOffsetSizeRes: Int,
    private val hasBottomOffset: (Adapter<*>, Int, ViewHolder) -> Boolean,
) : ItemDecoration() {

    private val horizontalOffsetSize =
        context.resources.getDimensionPixelSize(horizontalOffsetSizeRes)

    private val bottomOffsetSize =
        context.resources.getDimensionPixelSize(bottomOffsetSizeRes)

    private fun getBottomOffsetSize(adapter: Adapter<*>, adapterPosition: Int, viewHolder: ViewHolder): Int =
        if (hasBottomOffset.invoke(adapter, adapterPosition, viewHolder)) bottomOffsetSize else 0

    private fun getHorizontalOffsetSize(adapter: Adapter<*>, adapterPosition: Int, viewHolder: ViewHolder): Int =
        if (hasHorizontalOffset.invoke(adapter, adapterPosition, viewHolder)) horizontalOffsetSize else 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        val holder = parent.getChildViewHolder(view)
        val adapter = holder.bindingAdapter ?: return super.getItemOffsets(outRect, view, parent, state)
        // This can be NO_POSITION (-1), and the predicates receive it unchanged.
        val position = holder.bindingAdapterPosition
        val horizontalOffsetSize = getHorizontalOffsetSize(adapter, position, holder)
        // The same inset is applied on left and right, and the top is always 0. A false predicate
        // gives 0 on that side.
        outRect.set(
            horizontalOffsetSize,
            0,
            horizontalOffsetSize,
            getBottomOffsetSize(adapter, position, holder)
        )
    }
}
