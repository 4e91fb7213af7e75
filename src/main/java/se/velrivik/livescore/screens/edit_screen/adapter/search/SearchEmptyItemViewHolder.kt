/*
 * Fills the empty-search text by formatting the item's title string resource with
 * item.searchRequest as the format argument.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

import android.view.View
import android.widget.TextView
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class SearchEmptyItemViewHolder(view: View) : DelegateViewHolder(view) {
    private val emptyInfoView: TextView = itemView.findViewById(R.id.f)

    fun bind(item: SearchItem.EmptySearch) {
        emptyInfoView.text = itemView.context.getString(item.title, item.searchRequest)
    }

}
