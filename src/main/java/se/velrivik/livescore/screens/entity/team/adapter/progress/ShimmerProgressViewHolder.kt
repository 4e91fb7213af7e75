/*
 * Wraps the inflated progress row's root view so the adapter can hold it; binding takes no item
 * data.
 */
package se.velrivik.livescore.screens.entity.team.adapter.progress

import se.velrivik.livescore.screens.entity.databinding.TeamItemProgressBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class ShimmerProgressViewHolder(
    binding: TeamItemProgressBinding
) : DelegateViewHolder(binding.root) {

    fun bind() {

    }

}
