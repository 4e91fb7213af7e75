/*
 * After a drag ends, stores the new order of followed home teams by sending their ids to the
 * repository in list order. Each repository emission yields the current state with item meta reset
 * to Idle.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.home

import io.reactivex.Observable
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.interactors.DragAndDropInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository

class HomeDragAndDropInteractor(
    private val editRepository: EditRepository
) : DragAndDropInteractor {

    /**
     * The teams list in currentState is expected to already hold the dropped order, since the
     * action's own data is not read.
     */
    override fun updateItemsPrioritiesById(
        currentState: EditState.Content.FollowedItems,
        action: EditAction.DragAndDrop.End
    ): Observable<EditState> =
        editRepository
            .updateHomeTeamsPriority(currentState.teams.map(Team::id))
            .map { currentState.copy(itemMeta = ItemMeta.Idle) }
}
