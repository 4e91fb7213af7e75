/*
 * Helpers for reordering edit-list items and finding an item's index in the content state.
 */
package se.velrivik.livescore.screens.edit_screen

import java.util.Collections
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem

/**
 * The swap runs only when needDo is set and neither index is -1, the not-found value from
 * getIndexOfDomainContentItem; otherwise the list comes back unchanged.
 */
fun <T> List<T>.swapItemsIfNeed(
    from: Int,
    to: Int,
    needDo: Boolean
) = when {
    needDo && from != -1 && to != -1 -> swapItems(from, to, this)
    else -> this
}

// Moves the element at [from] to position [to] by swapping neighbours one step at a time.
fun <T> swapItems(from: Int, to: Int, items: List<T>): List<T> {
    when {
        // Moving forward, e.g. from 1 to 3, swaps (1,2) then (2,3), so the element lands at index
        // 3.
        from < to -> for (i in from until to) {
            Collections.swap(items, i, i + 1)
        }
        // Moving back, e.g. from 3 to 1, swaps (3,2) then (2,1); equal indices match neither
        // branch and leave the list as it is.
        to + 1 <= from -> {
            val start = to + 1
            for (i in from downTo start) {
                Collections.swap(items, i, i - 1)
            }
        }
    }
    return items
}

/**
 * Searches teams or tournaments by id and returns the first match; other item types or a missing
 * id give -1.
 */
fun getIndexOfDomainContentItem(item: EditItem, state: EditState.Content): Int {
    when (item) {
        is EditItem.Content.Team -> state.teams.forEachIndexed { index, team ->
            if (team.id == item.id) {
                return index
            }
        }

        is EditItem.Content.Tournament -> state.tournaments.forEachIndexed { index, tournament ->
            if (tournament.id == item.id) {
                return index
            }
        }

        else -> Unit
    }
    return -1
}
