/*
 * Shows a section header by setting its title from item.sectionResId; each bind overwrites the
 * text a recycled holder kept from an earlier item.
 */
package se.velrivik.livescore.screens.entity.player.stats.statistic_section

import se.velrivik.livescore.screens.entity.databinding.PlayerItemStatisticSectionBinding
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class StatisticSectionViewHolder(
    private val binding: PlayerItemStatisticSectionBinding,
) : DelegateViewHolder(binding.root) {

    fun bind(item: PlayerStatsItem.StatisticSection) {
        binding.sectionTitle.setText(item.sectionResId)
    }
}
