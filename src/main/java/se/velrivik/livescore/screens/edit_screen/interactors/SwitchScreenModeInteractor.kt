/*
 * Moves the edit screen between its search view and its followed-items view. A state already in
 * the requested view is returned as it is. Any other Content state is rebuilt for that view. The
 * rebuild carries over the followed lists, search mode, ad data and recent searches, and it clears
 * the query and all search results. The result is emitted as a one-item stream.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.ItemMeta

fun switchMode(
    currentState: EditState.Content,
    action: EditAction.SwitchMode
): Observable<EditState> {
    // Both SwitchMode cases are listed, so the when needs no else branch.
    val newState = when (action) {
        EditAction.SwitchMode.ToSearch -> {
            // Keeping an existing SearchResult state preserves its query and results. Only a
            // switch from another state starts with an empty search.
            currentState as? EditState.Content.SearchResult
                ?: EditState.Content.SearchResult(
                    isOnboardingTitle = currentState.isOnboardingTitle,
                    searchRequest = "",
                    teams = currentState.teams,
                    tournaments = currentState.tournaments,
                    searchResultTopHit = Searchable.Empty,
                    searchResultTeams = emptyList(),
                    searchResultTournaments = emptyList(),
                    searchResultPlayers = emptyList(),
                    searchMode = currentState.searchMode,
                    searchResultAdItems = currentState.searchResultAdItems,
                    searchResultAd = currentState.searchResultAd,
                    recentSearchItems = currentState.recentSearchItems
                )
        }
        EditAction.SwitchMode.ToFollowedItems -> {
            // A fresh FollowedItems state starts with itemMeta Idle, so no move or removal meta
            // carries over.
            currentState as? EditState.Content.FollowedItems
                ?: EditState.Content.FollowedItems(
                    isOnboardingTitle = currentState.isOnboardingTitle,
                    searchRequest = "",
                    teams = currentState.teams,
                    tournaments = currentState.tournaments,
                    searchResultTopHit = Searchable.Empty,
                    searchResultTeams = emptyList(),
                    searchResultTournaments = emptyList(),
                    searchResultPlayers = emptyList(),
                    searchMode = currentState.searchMode,
                    itemMeta = ItemMeta.Idle,
                    searchResultAdItems = currentState.searchResultAdItems,
                    searchResultAd = currentState.searchResultAd,
                    recentSearchItems = currentState.recentSearchItems
                )
        }
    }

    // Observable.just emits the one new state and then completes.
    return Observable.just(newState)
}
