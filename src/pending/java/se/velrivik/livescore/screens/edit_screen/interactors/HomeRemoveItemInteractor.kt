/*
 * Removes a followed team from the home screen, reloads the home lists, and maps the outcome to
 * screen state through mapResultToState. A tournament item is refused with an
 * InvalidOptionForConfiguration error instead of being removed. Each error becomes a
 * RemoveItemResult.Error, so the caller gets a state and not a failed stream.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.errors.InvalidOptionForConfiguration
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.screens.edit_screen.repository.RemoveItemResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class HomeRemoveItemInteractor(private val editRepository: EditRepository) : RemoveItemInteractor() {

    override fun removeById(currentState: EditState.Content.FollowedItems, action: EditAction.RemoveItem): Observable<EditState> {
        val item = action.item
        return when (item) {
            is EditItem.Content.Team -> {
                editRepository.removeHomeTeam(item.id)
            }
            is EditItem.Content.Tournament -> {
                Completable.error(InvalidOptionForConfiguration("There is no possibility of Tournament removal for Home screen."))
            }
        }
            .andThen(Observable.defer { editRepository.getHomeItems() })
            .map<RemoveItemResult> {
                when (it) {
                    is GetItemsResult.Success -> RemoveItemResult.Success(it.teams, it.tournaments)
                    is GetItemsResult.Error -> RemoveItemResult.Error(it.error)
                }.exhaustive
            }
            .onErrorReturn {
                RemoveItemResult.Error(it)
            }
            .map { mapResultToState(currentState, item, it) }
    }
}
