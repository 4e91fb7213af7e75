/*
 * Saves the tournament order from the current state as the new priority order after a drag ends.
 * For each emission from the repository, it returns the same state with itemMeta reset to Idle.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.followed

import io.reactivex.Observable

import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.interactors.DragAndDropInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository

class FollowedDragAndDropInteractor(
    private val editRepository: EditRepository
) : DragAndDropInteractor {

    override fun updateItemsPrioritiesById(
        currentState: EditState.Content.FollowedItems,
        action: EditAction.DragAndDrop.End
    ): Observable<EditState> = currentState.tournaments
            .map(Tournament::id)
        .let {
            // The ids keep their list order, so tournaments shown as 7, 3, 9 are saved in the
            // order [7, 3, 9].
            editRepository.updateFollowedTournamentsPriority(it)
        }
        .map {
            // Only itemMeta changes; teams and tournaments stay as already held in the state.
            currentState.copy(
                itemMeta = ItemMeta.Idle
            )
        }
}
