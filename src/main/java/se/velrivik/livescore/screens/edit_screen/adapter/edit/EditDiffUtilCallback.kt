/*
 * Compares two EditItem lists for DiffUtil. Content rows match by id, while header and empty-info
 * rows match by their kind alone. Content changes are then decided by equality, except for the
 * header and empty-info pairs that areContentsTheSame treats as unchanged.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import androidx.recyclerview.widget.DiffUtil

class EditDiffUtilCallback(
    private val oldItems: List<EditItem>,
    private val newItems: List<EditItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            // Matching ids mean the same entry, so an item whose other fields changed is rebound
            // in place rather than removed and reinserted.
            oldItem is EditItem.Content && newItem is EditItem.Content -> oldItem.id == newItem.id

            oldItem is EditItem.Header.Teams && newItem is EditItem.Header.Teams -> true

            oldItem is EditItem.Header.Competitions && newItem is EditItem.Header.Competitions -> true
            oldItem is EditItem.EmptyInfo.Teams && newItem is EditItem.EmptyInfo.Teams -> true

            // Any other pairing, such as a header against a content row, counts as a different
            // item.
            oldItem is EditItem.EmptyInfo.Competitions && newItem is EditItem.EmptyInfo.Competitions -> true
            else -> false
        }
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        val isHeaderTeams = oldItem is EditItem.Header.Teams && newItem is EditItem.Header.Teams
        val isHeaderCompetitions = oldItem is EditItem.Header.Competitions && newItem is EditItem.Header.Competitions

        val isErrorTeams = oldItem is EditItem.EmptyInfo.Teams && newItem is EditItem.EmptyInfo.Teams
        val isErrorCompetitions = oldItem is EditItem.EmptyInfo.Teams && newItem is EditItem.EmptyInfo.Teams

        // Header pairs of the same kind and paired EmptyInfo.Teams items count as unchanged. Every
        // other pair is compared with ==.
        return if (isHeaderTeams || isHeaderCompetitions || isErrorTeams || isErrorCompetitions) true else oldItem == newItem
    }
}
