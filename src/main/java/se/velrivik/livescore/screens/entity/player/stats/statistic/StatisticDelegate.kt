/*
 * Plugs statistic rows into the player stats list. isFor claims PlayerStatsItem.Statistic items,
 * onCreateViewHolder builds a StatisticViewHolder, and onBindViewHolder passes each item to that
 * holder's bind.
 */
package se.velrivik.livescore.screens.entity.player.stats.statistic

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.screens.entity.databinding.PlayerItemStatisticBinding
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class StatisticDelegate(
    private val inflater: LayoutInflater,
) : AdapterDelegate<PlayerStatsItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val binding = PlayerItemStatisticBinding.inflate(inflater, parent, false)
        return StatisticViewHolder(binding)
    }

    override fun isFor(item: PlayerStatsItem) = item is PlayerStatsItem.Statistic

    /**
     * Both casts assume the holder came from this delegate's onCreateViewHolder and the item
     * passed isFor; any mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: PlayerStatsItem) {
        (holder as StatisticViewHolder).bind(item as PlayerStatsItem.Statistic)
    }

    override val viewType = 4
}
