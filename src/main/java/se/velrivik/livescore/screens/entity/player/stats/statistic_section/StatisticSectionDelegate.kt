/*
 * Plugs section header rows into the player stats list. isFor claims
 * PlayerStatsItem.StatisticSection items, onCreateViewHolder inflates the section layout into a
 * StatisticSectionViewHolder, and onBindViewHolder hands the item to its bind.
 */
package se.velrivik.livescore.screens.entity.player.stats.statistic_section

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.screens.entity.databinding.PlayerItemStatisticSectionBinding
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class StatisticSectionDelegate(
    private val inflater: LayoutInflater,
) : AdapterDelegate<PlayerStatsItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val binding = PlayerItemStatisticSectionBinding.inflate(inflater, parent, false)
        return StatisticSectionViewHolder(binding)
    }

    override fun isFor(item: PlayerStatsItem) = item is PlayerStatsItem.StatisticSection

    /**
     * The casts hold only when this delegate made the holder and the item matched isFor; otherwise
     * ClassCastException is thrown.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: PlayerStatsItem) {
        (holder as StatisticSectionViewHolder).bind(item as PlayerStatsItem.StatisticSection)
    }

    override val viewType: Int = 3
}
