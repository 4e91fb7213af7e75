/*
 * Adds spacing to the team list's squad rows so that each position group is set apart from the
 * next. For each row it looks up the row's item and the item after it in TeamAdapter.
 */
package se.velrivik.livescore.screens.entity.team.squad

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import se.velrivik.livescore.screens.entity.team.adapter.TeamAdapter
import se.velrivik.livescore.screens.entity.team.adapter.TeamItem
import se.velrivik.livescore.utils.android.dp2px

internal class SquadItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Eight dp is converted to pixels once, when the decoration is built.
     */
    private val spacing = 8.dp2px

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val viewHolder = parent.getChildViewHolder(view)
        val adapter = viewHolder.bindingAdapter
        // Rows that belong to another adapter get the default offsets.
        if (adapter is TeamAdapter) {
            val position = viewHolder.bindingAdapterPosition

            val item = adapter.getItem(position)
            val nextItem = adapter.getItem(position + 1)

            // Extra bottom space where the squad switches to another position group
            if (item is TeamItem.SquadPerson && nextItem is TeamItem.SquadPerson) {
                // For example, a goalkeeper row followed by a defender row gets 8dp below it, and
                // two defenders in a row get the default offsets. Any other pair of items also
                // gets the default.
                if (item.player.position != nextItem.player.position) {
                    outRect.set(0, 0, 0, spacing)
                } else super.getItemOffsets(outRect, view, parent, state)
            } else super.getItemOffsets(outRect, view, parent, state)
        } else super.getItemOffsets(outRect, view, parent, state)
    }
}
