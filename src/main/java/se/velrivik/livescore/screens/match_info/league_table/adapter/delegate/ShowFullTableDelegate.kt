/*
 * Handles the ShowAll row that offers the full table. It inflates the show-full-table layout into
 * a ShowFullTableViewHolder and binds the ShowAll item to it. The one click listener given at
 * construction is shared by every holder this delegate creates.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder.ShowFullTableViewHolder
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableShowFullTableBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ShowFullTableDelegate(
    private val inflater: LayoutInflater,
    private val onClickListener: (View) -> Unit
) : AdapterDelegate<LeagueTableItem> {
    /**
     * The listener is called with a View, whereas the team and tournament callbacks receive domain
     * objects.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        ShowFullTableViewHolder(
            viewBinding = LeagueTableShowFullTableBinding.inflate(inflater, parent, false),
            clickListener = onClickListener
        )

    override fun isFor(item: LeagueTableItem): Boolean = item is LeagueTableItem.ShowAll

    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeagueTableItem) {
        (holder as ShowFullTableViewHolder).bind(item as LeagueTableItem.ShowAll)
    }

    /**
     * This is view type 5, and the six delegates here use 0 through 5, one each.
     */
    override val viewType: Int = 5
}
