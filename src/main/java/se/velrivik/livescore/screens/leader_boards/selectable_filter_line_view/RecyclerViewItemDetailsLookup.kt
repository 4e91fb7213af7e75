package se.velrivik.livescore.screens.leader_boards.selectable_filter_line_view

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds the filter item under a touch: the details its view holder gives, or null off the items.
 */
internal class RecyclerViewItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        return (recyclerView.getChildViewHolder(view) as? SelectableRecyclerViewHolder<*>)?.getItemDetails()
    }
}
