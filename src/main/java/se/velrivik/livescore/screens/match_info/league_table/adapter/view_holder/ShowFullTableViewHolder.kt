/*
 * Binds the show-full-table row. Its text view gets a fixed transition name and a click handler
 * that passes the clicked view to clickListener, so the caller gets the view that carries that
 * transition name.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder

import android.view.View
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableShowFullTableBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ShowFullTableViewHolder(
    viewBinding: LeagueTableShowFullTableBinding,
    private val clickListener: (View) -> Unit
) : DelegateViewHolder(viewBinding.rootView) {

    private val binding = viewBinding

    fun bind(item: LeagueTableItem.ShowAll) {
        binding.showFullTableText.apply {
            transitionName = "tables_shared_element"
            setOnClickListener { clickListener(it) }
        }
    }
}
