/*
 * Wraps the inflated progress row for ProgressDelegate; bind sets nothing, so the row shows its
 * layout as inflated.
 */
package se.velrivik.livescore.screens.leader_boards.adapter.progress

import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardItemProgressBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ShimmerProgressViewHolder(binding: LeaderBoardItemProgressBinding) : DelegateViewHolder(binding.root) {

    fun bind() {
    }
}
