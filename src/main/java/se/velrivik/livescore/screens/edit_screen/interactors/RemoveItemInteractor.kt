/*
 * Turns the outcome of removing a followed item into the next edit-screen state. Subclasses
 * implement removeById, which removes one item, and clear. Both start from a FollowedItems state
 * and return state streams. The protected mapResultToState is shared by subclasses to map a
 * RemoveItemResult to a state. Success stays a FollowedItems state whose meta records the removed
 * item. Failure becomes an Error state.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.repository.RemoveItemResult
import se.velrivik.livescore.utils.kotlin.exhaustive

abstract class RemoveItemInteractor {

    abstract fun removeById(
        currentState: EditState.Content.FollowedItems,
        action: EditAction.RemoveItem
    ): Observable<EditState>

    abstract fun clear(
        currentState: EditState.Content.FollowedItems
    ): Observable<EditState>

    /**
     * item selects which list decides the empty flag, and it is stored in the Removing meta.
     */
    protected fun mapResultToState(
        currentState: EditState.Content.FollowedItems,
        item: EditItem.Content,
        removeItemResult: RemoveItemResult
    ): EditState {
        // The when is the returned expression, so each RemoveItemResult subtype needs a branch.
        return when (removeItemResult) {
            is RemoveItemResult.Success -> {
                // The flag checks only the list the item belonged to. For example, removing the
                // last team while three tournaments remain gives an empty teams list, so the flag
                // is true. For every kind other than Team and Tournament the flag is always true.
                val isEmptyAfterRemoval = when (item) {
                    is EditItem.Content.Team -> removeItemResult.teams.isEmpty()
                    is EditItem.Content.Tournament -> removeItemResult.tournaments.isEmpty()
                    is EditItem.Content.TopHit,
                    is EditItem.Content.RecentSearch.Player,
                    is EditItem.Content.RecentSearch.Tournament,
                    is EditItem.Content.RecentSearch.Team,
                    EditItem.Content.RecentSearch.Empty,
                    is EditItem.Content.Ad.Team,
                    is EditItem.Content.Ad.Tournament,
                    is EditItem.Content.Ad.Player,
                    EditItem.Content.Ad.Empty -> true
                }
                // The copy keeps the query, search results and mode. It replaces teams,
                // tournaments and recent searches with the repository's lists.
                currentState.copy(
                    teams = removeItemResult.teams,
                    tournaments = removeItemResult.tournaments,
                    itemMeta = ItemMeta.Removing(item, isEmptyAfterRemoval),
                    recentSearchItems = removeItemResult.recentSearches
                )
            }
            is RemoveItemResult.Error -> {
                // Error carries the current state's fields unchanged, apart from the error itself.
                EditState.Content.Error(
                    isOnboardingTitle = currentState.isOnboardingTitle,
                    searchRequest = currentState.searchRequest,
                    teams = currentState.teams,
                    tournaments = currentState.tournaments,
                    searchResultTopHit = currentState.searchResultTopHit,
                    searchResultTeams = currentState.searchResultTeams,
                    searchResultTournaments = currentState.searchResultTournaments,
                    searchResultPlayers = currentState.searchResultPlayers,
                    searchMode = currentState.searchMode,
                    error = removeItemResult.error,
                    searchResultAdItems = currentState.searchResultAdItems,
                    searchResultAd = currentState.searchResultAd,
                    recentSearchItems = currentState.recentSearchItems
                )
            }
        }.exhaustive
    }
}
