package se.velrivik.livescore.screens.leader_boards.selectable_filter_line_view

import androidx.recyclerview.widget.DiffUtil

/**
 * Items of the filter line are the same row when their keys match; their contents are the same when the items are equal.
 */
internal class SelectableFilterLineItemDiffCallback<T> : DiffUtil.ItemCallback<SelectableFilterLineItem<T>>() {
    override fun areItemsTheSame(oldItem: SelectableFilterLineItem<T>, newItem: SelectableFilterLineItem<T>) =
        oldItem.key == newItem.key

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: SelectableFilterLineItem<T>, newItem: SelectableFilterLineItem<T>) =
        oldItem == newItem
}
