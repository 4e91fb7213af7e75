/*
 * Handles the search tab's recent-search list on the edit screen: it writes a changed list to
 * EditRepository, then builds the next EditState. clear empties the stored searches and, once that
 * write completes, emits the current FollowedItems state with an empty recent list. removeById
 * stores a filtered list, reads the stored searches back, turns that read into a RemoveItemResult
 * and passes it to the inherited mapResultToState.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.search

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.errors.InvalidOptionForConfiguration
import se.velrivik.livescore.screens.edit_screen.interactors.RemoveItemInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.screens.edit_screen.repository.RemoveItemResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class SearchTabRemoveItemInteractor(private val editRepository: EditRepository) : RemoveItemInteractor() {

    override fun clear(currentState: EditState.Content.FollowedItems): Observable<EditState> {
        // Nothing is emitted until the clear completes. An error from the clear reaches the
        // subscriber unchanged, because no onErrorReturn is applied here.
        return editRepository.clearRecentSearchItems()
                .andThen(Observable.just(currentState.copy(recentSearchItems = emptyList()) as EditState).exhaustive)
    }

    override fun removeById(currentState: EditState.Content.FollowedItems, action: EditAction.RemoveItem): Observable<EditState> {
        val item = action.item
        val id = action.item.id

        // Drops the stored search of the removed item's kind whose own id matches the removed
        // item's id and keeps Empty entries. For example, removing Team 7 from [Team 7, Player 7,
        // Empty] stores [Player 7, Empty].
        val filter = when (item) {
            is EditItem.Content.RecentSearch -> currentState.recentSearchItems
                    .filter { it ->
                        when (it) {
                            is Searchable.Tournament -> item !is EditItem.Content.RecentSearch.Tournament || it.tournament.id != id
                            is Searchable.Player -> item !is EditItem.Content.RecentSearch.Player || it.player.id != id
                            is Searchable.Team -> item !is EditItem.Content.RecentSearch.Team || it.team.id != id
                            is Searchable.Empty -> true
                        }
                    }
                    .let(editRepository::setRecentSearchItems)
            else -> Completable.error(InvalidOptionForConfiguration("Only TopHit items in recent searches"))
        }

        // An item that is not a recent search makes filter a failed Completable, so the read is
        // skipped and onErrorReturn turns the exception into RemoveItemResult.Error.
        // Observable.defer delays the getRecentSearchItems call until the write completes, so the
        // read sees the updated list. A failed write, a failed read and a GetItemsResult.Error all
        // reach mapResultToState as RemoveItemResult.Error instead of failing the stream.
        return filter
            .andThen(Observable.defer { editRepository.getRecentSearchItems().toObservable() })
            .map<RemoveItemResult> { result ->
                when (result) {
                    is GetItemsResult.Success -> RemoveItemResult.Success(
                        result.teams,
                        result.tournaments,
                        result.recentSearches
                    )
                    is GetItemsResult.Error -> RemoveItemResult.Error(result.error)
                }.exhaustive
            }
            .onErrorReturn(RemoveItemResult::Error)
            .map { result ->
                mapResultToState(currentState, item, result)
            }
    }
}
