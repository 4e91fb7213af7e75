/*
 * Wraps the root view of the inflated progress layout; it keeps no binding reference and has no
 * bind step.
 */
package se.velrivik.livescore.screens.entity.player.stats.progress

import se.velrivik.livescore.screens.entity.databinding.PlayerItemProgressBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ProgressViewHolder(
    binding: PlayerItemProgressBinding,
) : DelegateViewHolder(binding.root)
