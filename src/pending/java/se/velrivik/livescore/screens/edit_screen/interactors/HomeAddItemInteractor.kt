/*
 * Adds a searched team to the home screen's followed items, reloads the home lists, and maps the
 * outcome to screen state through mapResultToState. Only team items can be added; every other kind
 * of search item becomes an error. Errors from the add or the reload become AddItemResult.Error
 * instead of ending the stream.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.errors.InvalidOptionForConfiguration
import se.velrivik.livescore.screens.edit_screen.repository.AddItemResult
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class HomeAddItemInteractor(private val editRepository: EditRepository) : AddItemInteractor {

    override fun add(
        currentState: EditState.Content.SearchResult,
        action: EditAction.AddItem
    ): Observable<EditState> {
        return when (val item = action.item) {
            is SearchItem.Content.Team -> {
                // first throws NoSuchElementException if the id is missing from searchResultTeams.
                // This runs while the stream is being built, before onErrorReturn is attached.
                val team = currentState.searchResultTeams.first { it.id == action.item.id }
                editRepository.addHomeTeam(team)
            }
            is SearchItem.Content.TopHit,
            is SearchItem.Content.Tournament,
            is SearchItem.Content.Player -> {
                Completable.error(InvalidOptionForConfiguration("There is no possibility of Tournament and Player adding for Home screen."))
            }
        }
            .andThen(Observable.defer { editRepository.getHomeItems() })
            .map<AddItemResult> {
                when (it) {
                    is GetItemsResult.Success -> AddItemResult.Success(it.teams, it.tournaments)
                    is GetItemsResult.Error -> AddItemResult.Error(it.error)
                }.exhaustive
            }
            .onErrorReturn {
                AddItemResult.Error(it)
            }
            .map { mapResultToState(currentState, action.item, it) }
    }
}
