/*
 * Binds a show-all row: tags its root with a fixed transition name and reports label clicks with
 * the item's team id and that root view.
 */
package se.velrivik.livescore.screens.entity.team.adapter.show_all

import android.view.View

import se.velrivik.livescore.domain.ids.TeamId
import se.velrivik.livescore.screens.entity.databinding.TeamItemShowAllBinding
import se.velrivik.livescore.screens.entity.team.adapter.TeamItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class ShowAllViewHolder(
    viewBinding: TeamItemShowAllBinding,
    private val onClickListener: (TeamId, View) -> Unit
) : DelegateViewHolder(viewBinding.root) {
    private val binding = viewBinding

    fun bind(item: TeamItem.ShowAll) {
        binding.root.transitionName = "team_squad_shared_element"
        // Set again on each bind so the listener captures the current item's team id.
        binding.labelView.setOnClickListener { onClickListener(item.teamId, binding.root) }
    }
}
