/*
 * Adds a bottom gap between rows of the lists shown by four specific adapters. For each child
 * view, getItemOffsets looks up the adapter that bound its view holder and checks it against
 * isValidAdapter. It gives every row except that adapter's last one a bottom offset. Other
 * adapters and the final row get RecyclerView's default empty offsets.
 */
package se.velrivik.livescore.screens.entity

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.screens.entity.notifications.adapter.NotificationsAdapter
import se.velrivik.livescore.screens.entity.team.adapter.TeamAdapter
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardAdapter
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapter
import se.velrivik.livescore.utils.android.convertToDp

class CommonItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The value is an Int because Rect.set takes ints, so the halving truncates: if convertToDp
     * returns 3, the gap is 1.
     */
    private val dividerOffset = convertToDp(1, context.resources.displayMetrics) / 2

    private fun isValidAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) =
        adapter is NotificationsAdapter || adapter is LeaderBoardAdapter || adapter is MatchListAdapter || adapter is TeamAdapter

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childViewHolder = parent.getChildViewHolder(view)
        val adapter = childViewHolder.bindingAdapter
        if (adapter != null && isValidAdapter(adapter)) {
            // With itemCount 5, positions 0 to 3 get the gap and position 4 does not. An unbound
            // holder reports -1, which also gets the gap.
            if (childViewHolder.bindingAdapterPosition < adapter.itemCount - 1) {
                outRect.set(0, 0, 0, dividerOffset)
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
