/*
 * Tells DiffUtil how to compare TournamentItem lists: two items are the same item when both are
 * adverts with equal ids, and have the same contents when both are adverts that are equal.
 */
package se.velrivik.livescore.screens.entity.ads.adapter

import androidx.recyclerview.widget.DiffUtil

import se.velrivik.livescore.utils.kotlin.exhaustive

class TournamentAdapterDiffUtil : DiffUtil.ItemCallback<TournamentItem>() {
    override fun areContentsTheSame(
        oldItem: TournamentItem,
        newItem: TournamentItem
    ): Boolean = when (oldItem) {
        is TournamentItem.Advert -> newItem is TournamentItem.Advert && oldItem == newItem
    }.exhaustive

    /**
     * Every Advert reports id -2, so any two adverts count as the same item.
     */
    override fun areItemsTheSame(
        oldItem: TournamentItem,
        newItem: TournamentItem
    ): Boolean = when (oldItem) {
        is TournamentItem.Advert -> newItem is TournamentItem.Advert && oldItem.id == newItem.id
    }.exhaustive
}
