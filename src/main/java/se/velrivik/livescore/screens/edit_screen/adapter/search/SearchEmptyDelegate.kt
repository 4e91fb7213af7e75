/*
 * Supplies the empty-search row. It claims SearchItem.EmptySearch items under view type 2,
 * inflates layout e into a SearchEmptyItemViewHolder, and passes the item to that holder on bind.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class SearchEmptyDelegate(
    private val inflater: LayoutInflater
) : AdapterDelegate<SearchItem> {

    override val viewType: Int = 2

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // With attachToRoot false, the parent supplies the layout params, but the view is not
        // added to the parent here.
        val itemView: View = inflater.inflate(R.layout.e, parent, false)
        return SearchEmptyItemViewHolder(itemView)
    }

    override fun isFor(item: SearchItem): Boolean {
        return item is SearchItem.EmptySearch
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: SearchItem) {
        (holder as SearchEmptyItemViewHolder).bind(item as SearchItem.EmptySearch)
    }

}
