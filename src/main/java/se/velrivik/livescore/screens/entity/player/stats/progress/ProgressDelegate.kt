/*
 * Plugs the progress row into the player stats list. isFor claims PlayerStatsItem.Progress items,
 * onCreateViewHolder inflates the progress layout into a ProgressViewHolder, and binding writes
 * nothing, so each such row shows its layout as inflated.
 */
package se.velrivik.livescore.screens.entity.player.stats.progress

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.screens.entity.databinding.PlayerItemProgressBinding
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ProgressDelegate(
    private val inflater: LayoutInflater,
) : AdapterDelegate<PlayerStatsItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // attachToRoot is false, so parent only supplies layout params and the row is not added to
        // it here.
        val binding = PlayerItemProgressBinding.inflate(inflater, parent, false)
        return ProgressViewHolder(binding)
    }

    override fun isFor(item: PlayerStatsItem) = item is PlayerStatsItem.Progress

    override fun onBindViewHolder(holder: DelegateViewHolder, item: PlayerStatsItem) = Unit

    override val viewType: Int = 0
}
