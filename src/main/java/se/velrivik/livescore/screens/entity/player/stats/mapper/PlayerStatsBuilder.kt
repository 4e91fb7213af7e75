/*
 * Collects statistics into per-section lists keyed by each section's title resource, then flattens
 * them into the player stats list items. Callers add statistics through the five section methods
 * in any order and then call build. The output follows the sections' declared order, not the order
 * the statistics were added in. Each item carries the team and tournament indexes given at
 * construction.
 */
package se.velrivik.livescore.screens.entity.player.stats.mapper

import androidx.annotation.StringRes
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem

/**
 * Collects one tournament's statistics of a player by section (general, offense, defense,
 * goalkeeper, discipline). A statistic without a value is left out, and so is a section without
 * statistics; with no statistic at all the tournament gives no items.
 */
internal class PlayerStatsBuilder(
    private val teamIndex: Int,
    private val tournamentIndex: Int,
    private val tournament: Tournament?
) {
    /**
     * A linked map keeps insertion order, so build emits sections as general, offense, defense,
     * goalkeeper, discipline.
     */
    private val sections = linkedMapOf<Int, MutableList<PlayerStatsItem.Statistic>>(
        R.string.player_stats_section_general to mutableListOf(),
        R.string.player_stats_section_offense to mutableListOf(),
        R.string.player_stats_section_defense to mutableListOf(),
        R.string.player_stats_section_goalkeeper to mutableListOf(),
        R.string.player_stats_section_discipline to mutableListOf()
    )

    fun addGeneralStatistic(@StringRes nameRes: Int, value: String?) = add(R.string.player_stats_section_general, nameRes, value)
    fun addOffenseStatistic(@StringRes nameRes: Int, value: String?) = add(R.string.player_stats_section_offense, nameRes, value)
    fun addDefenseStatistic(@StringRes nameRes: Int, value: String?) = add(R.string.player_stats_section_defense, nameRes, value)
    fun addGoalkeeperStatistic(@StringRes nameRes: Int, value: String?) = add(R.string.player_stats_section_goalkeeper, nameRes, value)
    fun addDisciplineStatistic(@StringRes nameRes: Int, value: String?) = add(R.string.player_stats_section_discipline, nameRes, value)

    private fun add(section: Int, nameRes: Int, value: String?) {
        if (value != null) {
            // getValue cannot fail here, since every caller passes one of the five keys created
            // above.
            sections.getValue(section).add(PlayerStatsItem.Statistic(teamIndex, tournamentIndex, nameRes, value))
        }
    }

    fun build(): List<PlayerStatsItem> {
        val filled = sections.filterValues { it.isNotEmpty() }
        if (filled.isEmpty()) return emptyList()
        val items = mutableListOf<PlayerStatsItem>()
        // With a null tournament, the sections come without a tournament header row.
        tournament?.let {
            items.add(PlayerStatsItem.StatisticTournament(it, it.badge.thumbnail, it.region.flagImage.thumbnail, it.name))
        }
        // Example: a discipline statistic added before a general one still gives the header, the
        // general section with its statistic, then the discipline section with its statistic.
        filled.forEach { (section, statistics) ->
            items.add(PlayerStatsItem.StatisticSection(teamIndex, tournamentIndex, section))
            items.addAll(statistics)
        }
        return items
    }
}
