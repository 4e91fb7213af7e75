/*
 * Handles the fixtures "show all" row. It inflates a view binding and gives the holder a click
 * callback that receives both the FixturesShowAll item and the clicked View; binding then passes
 * each item to that holder.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.FixturesShowAllViewHolder
import se.velrivik.livescore.screens.match_list.ui.databinding.ItemFixturesShowAllBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class FixturesShowAllDelegate(
    private val inflater: LayoutInflater,
    private val onClickListener: (MatchListItem.FixturesShowAll, View) -> Unit,
) : AdapterDelegate<MatchListItem> {
    /**
     * Unlike the filter and header delegates, this one does not override canBeAsync.
     */
    override val viewType: Int get() = 19

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemFixturesShowAllBinding.inflate(inflater, parent, false)
        return FixturesShowAllViewHolder(binding, onClickListener)
    }

    override fun isFor(item: MatchListItem) = item is MatchListItem.FixturesShowAll

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as FixturesShowAllViewHolder).bind(item as MatchListItem.FixturesShowAll)
    }
}
