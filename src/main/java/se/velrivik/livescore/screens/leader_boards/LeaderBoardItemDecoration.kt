/*
 * Adds a bottom offset equal to the divider drawable's intrinsic height under each
 * LeaderBoardAdapter row except its last. Rows from any other adapter get the default offsets.
 * Only offsets are set here; the divider is not drawn.
 */
package se.velrivik.livescore.screens.leader_boards

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardAdapter
import se.velrivik.livescore.utils.android.ContextUtil

class LeaderBoardItemDecoration(private val context: Context) :
        RecyclerView.ItemDecoration() {

    private val divider: Drawable = ContextUtil.getDrawableCompat(context, R.drawable.leader_board_divider)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)
        when (val adapter = viewHolder.bindingAdapter) {
            is LeaderBoardAdapter -> {
                // Positions are relative to LeaderBoardAdapter: with 3 items, rows 0 and 1 get the
                // gap and row 2 does not.
                if (viewHolder.bindingAdapterPosition < adapter.itemCount - 1) {
                    outRect.set(0, 0, 0, divider.intrinsicHeight)
                } else {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
