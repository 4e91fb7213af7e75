/*
 * Writes one statistic into its row: the title from item.statisticResId and the primary text from
 * item.value, replacing whatever a recycled row showed before.
 */
package se.velrivik.livescore.screens.entity.player.stats.statistic

import se.velrivik.livescore.screens.entity.databinding.PlayerItemStatisticBinding
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class StatisticViewHolder(
    private val binding: PlayerItemStatisticBinding,
) : DelegateViewHolder(binding.root) {

    fun bind(item: PlayerStatsItem.Statistic) {
        binding.titleText.setText(item.statisticResId)
        binding.primaryText.setText(item.value)
    }
}
