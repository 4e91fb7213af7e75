/*
 * Removes a followed team or tournament by id and emits the resulting edit state. The repository
 * call is chosen by the edit item's type, and then followed items are reloaded. The result is
 * mapped to RemoveItemResult, and a failure in either step becomes RemoveItemResult.Error, before
 * mapResultToState builds the state from the current state, the item and the result.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.screens.edit_screen.repository.RemoveItemResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class FollowedRemoveItemInteractor(
        private val editRepository: EditRepository
) : RemoveItemInteractor() {

    override fun removeById(
            currentState: EditState.Content.FollowedItems,
            action: EditAction.RemoveItem
    ): Observable<EditState> {
        val item = action.item

        // The when is used as a value, so it must cover every EditItem.Content subtype. A new
        // subtype will not compile here until it is handled.
        val completable = when (item) {
            is EditItem.Content.Team -> editRepository.removeFollowedTeam(item.id)
            is EditItem.Content.Tournament -> editRepository.removeFollowedTournament(item.id)
        }

        // Because of defer, the reload starts only after the removal completes. Without take(1),
        // each reload emission yields a state.
        return completable
                .andThen(Observable.defer { editRepository.getFollowedItems() })
                .map(ToRemoveItemResult)
                .onErrorReturn(ToRemoveItemError)
                .map { mapResultToState(currentState, item, it) }
    }

    private object ToRemoveItemResult : Function<GetItemsResult, RemoveItemResult> {
        /**
         * Success carries the reloaded teams and tournaments, and an error result keeps the
         * repository's error.
         */
        override fun apply(result: GetItemsResult): RemoveItemResult =
                when (result) {
                    is GetItemsResult.Success -> RemoveItemResult.Success(result.teams, result.tournaments)
                    is GetItemsResult.Error -> RemoveItemResult.Error(result.error)
                }.exhaustive
    }

    private object ToRemoveItemError : Function<Throwable, RemoveItemResult.Error> {
        /**
         * Turns a thrown error from the removal or reload into a single error result, after which
         * the stream completes.
         */
        override fun apply(error: Throwable) = RemoveItemResult.Error(error)
    }
}
