/*
 * Reorders followed teams and tournaments on the edit screen while the user drags them. swapItems
 * handles each Move action. It finds where the dragged item and the target item sit in the current
 * state and returns a copy with the lists swapped and a Moving meta. Implementations supply
 * updateItemsPrioritiesById, which takes the End action and returns a state stream.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.getIndexOfDomainContentItem
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.swapItemsIfNeed

interface DragAndDropInteractor {

    /**
     * Applies one drag step synchronously, with no Observable, so the list reorders while the drag is
     * still in progress.
     */
    fun swapItems(
        currentState: EditState.Content.FollowedItems,
        action: EditAction.DragAndDrop.Move
    ): EditState.Content.FollowedItems {
        // The destructuring goes by the component order of Move. from and to are kept only for the
        // Moving meta.
        val (from, to, fromItem, toItem) = action

        // Positions come from looking the items up in the current state, not from the from and to
        // values in the action.
        val fromIndex = getIndexOfDomainContentItem(fromItem, currentState)
        val toIndex = getIndexOfDomainContentItem(toItem, currentState)

        // Both lists go through swapItemsIfNeed. The flag is true only for the list that matches
        // fromItem's type, a team or a tournament.
        return currentState.copy(
            teams = currentState.teams.swapItemsIfNeed(
                fromIndex,
                toIndex,
                fromItem is EditItem.Content.Team
            ),
            tournaments = currentState.tournaments.swapItemsIfNeed(
                fromIndex,
                toIndex,
                fromItem is EditItem.Content.Tournament
            ),
            itemMeta = ItemMeta.Moving(
                from,
                to
            )
        )
    }

    fun updateItemsPrioritiesById(
        currentState: EditState.Content.FollowedItems,
        action: EditAction.DragAndDrop.End
    ): Observable<EditState>
}
