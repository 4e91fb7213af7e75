/*
 * Tells the differ which old and new leader board rows are the same row and whether a matched row
 * needs rebinding.
 */
package se.velrivik.livescore.screens.leader_boards.adapter

import androidx.recyclerview.widget.DiffUtil

import se.velrivik.livescore.utils.kotlin.exhaustive

class LeaderBoardAdapterDiffUtil : DiffUtil.ItemCallback<LeaderBoardItem>() {
    /**
     * Progress and Content rows match by id, and the three fixed rows match by kind alone, so a
     * Header whose type changed still counts as the same row.
     */
    override fun areItemsTheSame(oldItem: LeaderBoardItem, newItem: LeaderBoardItem) = when (oldItem) {
        is LeaderBoardItem.Progress -> newItem is LeaderBoardItem.Progress && oldItem.id == newItem.id
        is LeaderBoardItem.Content -> newItem is LeaderBoardItem.Content && oldItem.id == newItem.id
        LeaderBoardItem.EmptyStub -> newItem is LeaderBoardItem.EmptyStub
        is LeaderBoardItem.Header -> newItem is LeaderBoardItem.Header
        LeaderBoardItem.ShowAll -> newItem is LeaderBoardItem.ShowAll
    }.exhaustive

    /**
     * Asked only for pairs already matched above; rows without data always report equal and are
     * never rebound, while a Header with a new type fails equality and is rebound in place.
     */
    override fun areContentsTheSame(oldItem: LeaderBoardItem, newItem: LeaderBoardItem) = when (oldItem) {
        is LeaderBoardItem.Progress, LeaderBoardItem.EmptyStub -> true
        is LeaderBoardItem.Content -> newItem is LeaderBoardItem.Content && newItem.payload == oldItem.payload
        is LeaderBoardItem.Header -> newItem is LeaderBoardItem.Header && oldItem == newItem
        LeaderBoardItem.ShowAll -> true
    }.exhaustive
}
