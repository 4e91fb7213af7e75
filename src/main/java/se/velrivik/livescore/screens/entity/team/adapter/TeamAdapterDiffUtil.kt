/*
 * Tells the differ which old and new rows are the same row and whether a kept row needs rebinding.
 * Two rows count as the same only when they share both a subtype and an id. Their contents are
 * then compared with data-class equality.
 */
package se.velrivik.livescore.screens.entity.team.adapter

import androidx.recyclerview.widget.DiffUtil
import se.velrivik.livescore.utils.kotlin.exhaustive

class TeamAdapterDiffUtil: DiffUtil.ItemCallback<TeamItem>() {
    override fun areItemsTheSame(oldItem: TeamItem, newItem: TeamItem): Boolean {
        // Checking the subtype keeps ids from different sources apart: a player and a tournament
        // that both have id 5 are still different rows.
        return when (oldItem) {
            is TeamItem.SquadPerson -> newItem is TeamItem.SquadPerson && oldItem.id == newItem.id
            is TeamItem.Competition -> newItem is TeamItem.Competition && oldItem.id == newItem.id
            is TeamItem.Progress -> newItem is TeamItem.Progress && oldItem.id == newItem.id
            is TeamItem.ShowAll -> newItem is TeamItem.ShowAll && oldItem.id == newItem.id
        }.exhaustive
    }

    override fun areContentsTheSame(oldItem: TeamItem, newItem: TeamItem): Boolean {
        return when (oldItem) {
            is TeamItem.SquadPerson -> newItem is TeamItem.SquadPerson && oldItem == newItem
            is TeamItem.Competition -> newItem is TeamItem.Competition && oldItem == newItem
            is TeamItem.Progress -> true
            is TeamItem.ShowAll -> newItem is TeamItem.ShowAll && oldItem == newItem
        }.exhaustive
    }
}
