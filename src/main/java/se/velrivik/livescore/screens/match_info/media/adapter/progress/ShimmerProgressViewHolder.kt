/*
 * Wraps the inflated progress layout as a list row; bind does nothing, so the row shows only what
 * the layout defines.
 */
package se.velrivik.livescore.screens.match_info.media.adapter.progress

import se.velrivik.livescore.screens.match_info.media.databinding.MatchInfoItemProgressBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ShimmerProgressViewHolder(binding: MatchInfoItemProgressBinding) : DelegateViewHolder(binding.root) {

    fun bind() {
    }
}
