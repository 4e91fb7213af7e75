/*
 * Saves the new order of followed tournaments when a drag-and-drop ends, then emits the current
 * followed-items state with its item metadata set back to idle.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.InsertItemsResult

class FollowedDragAndDropInteractor(
        private val editRepository: EditRepository
) : DragAndDropInteractor {

    /**
     * The priority order is the order of currentState.tournaments as it stands, sent as a list of
     * ids. The order of teams is not sent.
     */
    override fun updateItemsPrioritiesById(currentState: EditState.Content.FollowedItems, action: EditAction.DragAndDrop.End): Observable<EditState> {
        return currentState.tournaments
                .map { it.id }
                .run { editRepository.updateFollowedTournamentsPriority(this) }
                .map(ToIdleState(currentState))
    }

    private class ToIdleState(private val currentState: EditState.Content.FollowedItems) : Function<InsertItemsResult, EditState.Content.FollowedItems> {
        /**
         * The InsertItemsResult is ignored, so any emitted result gives Idle. Errors raised by the
         * repository stream itself are not caught here.
         */
        override fun apply(result: InsertItemsResult) = currentState.copy(itemMeta = ItemMeta.Idle)
    }
}
