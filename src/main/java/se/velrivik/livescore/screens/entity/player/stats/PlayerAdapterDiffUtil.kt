/*
 * Tells the list differ how to match player-stats rows between two lists and whether a matched row
 * needs rebinding; rows match only when both are the same subtype, and for subtypes with an id the
 * ids must also be equal.
 */
package se.velrivik.livescore.screens.entity.player.stats

import androidx.recyclerview.widget.DiffUtil

import se.velrivik.livescore.utils.kotlin.exhaustive

class PlayerAdapterDiffUtil : DiffUtil.ItemCallback<PlayerStatsItem>() {
    /**
     * Any Progress matches any Progress and any TeamFilter matches any TeamFilter, since neither
     * is compared by id.
     */
    override fun areItemsTheSame(oldItem: PlayerStatsItem, newItem: PlayerStatsItem): Boolean = when (oldItem) {
        is PlayerStatsItem.Progress -> newItem is PlayerStatsItem.Progress
        is PlayerStatsItem.TeamFilter -> newItem is PlayerStatsItem.TeamFilter
        is PlayerStatsItem.StatisticTournament -> newItem is PlayerStatsItem.StatisticTournament && oldItem.id == newItem.id
        is PlayerStatsItem.StatisticSection -> newItem is PlayerStatsItem.StatisticSection && oldItem.id == newItem.id
        is PlayerStatsItem.Statistic -> newItem is PlayerStatsItem.Statistic && oldItem.id == newItem.id
    }.exhaustive

    /**
     * Progress and StatisticSection always report equal contents: a Progress holds no data, and a
     * section's fields are the ones its id is packed from.
     */
    override fun areContentsTheSame(oldItem: PlayerStatsItem, newItem: PlayerStatsItem): Boolean = when (oldItem) {
        is PlayerStatsItem.Progress -> true
        is PlayerStatsItem.TeamFilter -> newItem is PlayerStatsItem.TeamFilter && oldItem == newItem
        is PlayerStatsItem.StatisticTournament -> newItem is PlayerStatsItem.StatisticTournament && oldItem == newItem
        is PlayerStatsItem.StatisticSection -> true
        is PlayerStatsItem.Statistic -> newItem is PlayerStatsItem.Statistic && oldItem == newItem
    }.exhaustive
}
