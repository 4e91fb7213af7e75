/*
 * Saves the new order of home teams after a drag ends, then emits the current state with its item
 * meta reset to Idle.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository

class HomeDragAndDropInteractor(private val editRepository: EditRepository) : DragAndDropInteractor {

    override fun updateItemsPrioritiesById(currentState: EditState.Content.FollowedItems, action: EditAction.DragAndDrop.End): Observable<EditState> {
        // Priority is taken from the order of currentState.teams; the ids are sent in list order,
        // and tournaments are not sent.
        val teams = currentState.teams.map { it.id }
        return editRepository.updateHomeTeamsPriority(teams)
            .map { currentState.copy(itemMeta = ItemMeta.Idle) }
    }
}
