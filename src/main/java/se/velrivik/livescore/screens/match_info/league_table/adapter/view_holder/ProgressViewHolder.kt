/*
 * Wraps the root view of the progress item layout. bind does nothing, so the view always shows its
 * layout as inflated.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder

import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableItemProgressBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ProgressViewHolder(
    viewBinding: LeagueTableItemProgressBinding
) : DelegateViewHolder(viewBinding.rootView) {
    fun bind() {}
}
