/*
 * Turns the outcome of adding a search hit to the followed lists into the next edit-screen state.
 * Implementations supply add, which takes the current search-result state and an AddItem action
 * and returns a stream of states. The default mapResultToState converts the repository's
 * AddItemResult into one of two states. On success the screen moves to the followed-items view
 * with the updated lists. On failure it stays on the current search data with the error attached.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.repository.AddItemResult
import se.velrivik.livescore.utils.kotlin.exhaustive

interface AddItemInteractor {

    /**
     * Implementations return the states for one add request, starting from a SearchResult state.
     */
    fun add(
        currentState: EditState.Content.SearchResult,
        action: EditAction.AddItem
    ): Observable<EditState>

    fun mapResultToState(
        currentState: EditState.Content.SearchResult,
        item: SearchItem.Content,
        addItemResult: AddItemResult
    ): EditState {
        // The when is the returned expression, so every AddItemResult subtype must have a branch
        // for this to compile.
        return when (addItemResult) {
            is AddItemResult.Success -> {
                // Success clears the query, the top hit and every search result list, and takes
                // teams, tournaments and recent searches from the repository result. It keeps the
                // search mode and ad data from the current state and resets itemMeta to Idle, so
                // the followed view opens with no leftover query.
                EditState.Content.FollowedItems(
                    isOnboardingTitle = currentState.isOnboardingTitle,
                    searchRequest = "",
                    teams = addItemResult.teams,
                    tournaments = addItemResult.tournaments,
                    searchResultTopHit = Searchable.Empty,
                    searchResultTeams = emptyList(),
                    searchResultTournaments = emptyList(),
                    searchResultPlayers = emptyList(),
                    searchMode = currentState.searchMode,
                    searchResultAdItems = currentState.searchResultAdItems,
                    searchResultAd = currentState.searchResultAd,
                    recentSearchItems = addItemResult.recentSearches,
                    itemMeta = ItemMeta.Idle
                )
            }
            is AddItemResult.Error -> {
                // Error copies every field of the current search state except the error itself, so
                // the user's query and results stay as they were. No itemMeta is passed here.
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
                    error = addItemResult.error,
                    searchResultAdItems = currentState.searchResultAdItems,
                    searchResultAd = currentState.searchResultAd,
                    recentSearchItems = currentState.recentSearchItems
                )
            }
        }.exhaustive
    }
}
