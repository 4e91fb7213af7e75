/*
 * Tells DiffUtil how to match and compare league table items. areItemsTheSame decides whether two
 * entries are the same row by subtype and id, and areContentsTheSame, which DiffUtil calls only
 * for matched pairs, decides whether the row must be rebound. Subtypes without an id match any
 * other item of the same subtype.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter

import androidx.recyclerview.widget.DiffUtil
import se.velrivik.livescore.domain.imageUrl
import se.velrivik.livescore.utils.kotlin.exhaustive

class LeagueTableDiffUtil : DiffUtil.ItemCallback<LeagueTableItem>() {

    override fun areItemsTheSame(oldItem: LeagueTableItem, newItem: LeagueTableItem): Boolean {
        return when (oldItem) {
            is LeagueTableItem.Header -> newItem is LeagueTableItem.Header
                    && oldItem.id == newItem.id
            is LeagueTableItem.TeamRow -> newItem is LeagueTableItem.TeamRow
                    && oldItem.id == newItem.id
            // NoTable is a single object, matched by equality rather than an is check.
            LeagueTableItem.NoTable -> newItem is LeagueTableItem.NoTable
            is LeagueTableItem.TimeUpdate -> newItem is LeagueTableItem.TimeUpdate
            is LeagueTableItem.Progress -> newItem is LeagueTableItem.Progress
                    && oldItem.id == newItem.id
            is LeagueTableItem.ShowAll -> newItem is LeagueTableItem.ShowAll
        }.exhaustive
    }

    override fun areContentsTheSame(oldItem: LeagueTableItem, newItem: LeagueTableItem): Boolean {
        return when (oldItem) {
            is LeagueTableItem.Header -> areHeadersTheSame(oldItem, newItem)
            is LeagueTableItem.TeamRow -> areTeamRowTheSame(oldItem, newItem)
            // NoTable, Progress and ShowAll report unchanged contents, so once matched they are
            // never rebound by a list update; only a new timeStamp rebinds a TimeUpdate.
            LeagueTableItem.NoTable -> true
            is LeagueTableItem.TimeUpdate -> newItem is LeagueTableItem.TimeUpdate
                    && oldItem.timeStamp == newItem.timeStamp
            is LeagueTableItem.Progress -> true
            is LeagueTableItem.ShowAll -> true
        }.exhaustive
    }

    /**
     * The team is compared only through its name and image URL; any other Team field change leaves
     * the row as it is. Example: same rank and points but a new form value rebinds the row.
     */
    private fun areTeamRowTheSame(oldItem: LeagueTableItem.TeamRow, newItem: LeagueTableItem): Boolean {
        return newItem is LeagueTableItem.TeamRow
                && oldItem.team.name == newItem.team.name
                && oldItem.team.imageUrl == newItem.team.imageUrl
                && oldItem.rank == newItem.rank
                && oldItem.played == newItem.played
                && oldItem.wins == newItem.wins
                && oldItem.losses == newItem.losses
                && oldItem.draws == newItem.draws
                && oldItem.goalsFor == newItem.goalsFor
                && oldItem.goalsAgainst == newItem.goalsAgainst
                && oldItem.points == newItem.points
                && oldItem.rankChange == newItem.rankChange
                && oldItem.outcome == newItem.outcome
                && oldItem.form == newItem.form
                && oldItem.matchRowLiveStatus == newItem.matchRowLiveStatus
                && oldItem.dividerInfo == newItem.dividerInfo
                && oldItem.isHighLighted == newItem.isHighLighted
                && oldItem.isFullTable == newItem.isFullTable
                && oldItem.showOdds == newItem.showOdds
    }

    /**
     * Of the tournament only the name is compared. Other tournament changes leave the header
     * unbound.
     */
    private fun areHeadersTheSame(oldItem: LeagueTableItem.Header, newItem: LeagueTableItem): Boolean {
        // Example: a header whose only change is dividerInfo going from expand top false to true
        // gets rebound, since DividerInfo is a data class compared by value.
        return newItem is LeagueTableItem.Header
                && oldItem.name == newItem.name
                && oldItem.tournament.name == newItem.tournament.name
                && oldItem.isFullTable == newItem.isFullTable
                && oldItem.dividerInfo == newItem.dividerInfo
    }
}
