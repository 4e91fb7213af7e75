/*
 * Adds a team or tournament picked from search results to the followed list. add chooses a
 * Completable by the item's type. Teams and tournaments are looked up in the current search
 * results and passed to the repository, while top hits and players fail at once with
 * InvalidOptionForConfiguration. After the write, followed items are reloaded and mapped to
 * AddItemResult, and a failure in either step becomes AddItemResult.Error. mapResultToState then
 * builds the state.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.errors.InvalidOptionForConfiguration
import se.velrivik.livescore.screens.edit_screen.repository.AddItemResult
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class FollowedAddItemInteractor(
        private val editRepository: EditRepository
) : AddItemInteractor {

    override fun add(currentState: EditState.Content.SearchResult, action: EditAction.AddItem): Observable<EditState> {
        val item = action.item

        // first throws if the id is missing from the matching search list. That throw happens
        // while the chain is being built, not inside the stream, so onErrorReturn below does not
        // catch it.
        val completable = when (item) {
            is SearchItem.Content.TopHit -> Completable.error(InvalidOptionForConfiguration("There is no possibility of adding top hit."))
            is SearchItem.Content.Team -> currentState.searchResultTeams.first { it.id == item.id }.let { editRepository.addFollowedTeam(it) }
            is SearchItem.Content.Tournament -> currentState.searchResultTournaments.first { it.id == item.id }.let { editRepository.addFollowedTournament(it) }
            is SearchItem.Content.Player -> Completable.error(InvalidOptionForConfiguration("There is no possibility of Player adding for Followed screen."))
        }

        // defer makes getFollowedItems run only after the add has completed. There is no take(1),
        // so each reload emission is turned into a state.
        return completable
                .andThen(Observable.defer { editRepository.getFollowedItems() })
                .map(ToAddItemResult)
                .onErrorReturn(ToAddItemError)
                .map { mapResultToState(currentState, item, it) }
    }

    private object ToAddItemResult : Function<GetItemsResult, AddItemResult> {
        /**
         * Converts the reloaded followed lists into an add result, passing a repository error
         * through unchanged.
         */
        override fun apply(result: GetItemsResult): AddItemResult =
                when (result) {
                    is GetItemsResult.Success -> AddItemResult.Success(result.teams, result.tournaments)
                    is GetItemsResult.Error -> AddItemResult.Error(result.error)
                }.exhaustive
    }

    private object ToAddItemError : Function<Throwable, AddItemResult.Error> {
        /**
         * onErrorReturn emits this one error result and then completes. A failed add or reload
         * therefore reaches the subscriber as a state, not a stream error.
         */
        override fun apply(error: Throwable) = AddItemResult.Error(error)
    }
}
