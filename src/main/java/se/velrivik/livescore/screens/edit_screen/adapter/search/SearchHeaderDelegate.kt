/*
 * Supplies section header rows. It claims SearchItem.Header items under view type 1, inflates
 * layout f into a SearchHeaderViewHolder, and passes the item to that holder on bind.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class SearchHeaderDelegate(
    private val inflater: LayoutInflater
) : AdapterDelegate<SearchItem> {

    override val viewType: Int = 1

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val itemView: View = inflater.inflate(R.layout.f, parent, false)
        return SearchHeaderViewHolder(itemView)
    }

    override fun isFor(item: SearchItem): Boolean {
        return item is SearchItem.Header
    }

    /**
     * The casts throw ClassCastException if this is given a holder or item of another type.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: SearchItem) {
        (holder as SearchHeaderViewHolder).bind(item as SearchItem.Header)
    }

}
