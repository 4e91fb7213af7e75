/*
 * Turns a search query into a stream of edit-screen states by asking the repository for items
 * matching the query text and the current search type. Each repository result becomes either a
 * search-result state or an error state. Both carry over the onboarding flag, followed teams and
 * tournaments, search mode, ad items and recent searches from the current state.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class SearchInteractorImpl(private val editRepository: EditRepository) :
    SearchInteractor {

    /**
     * The typed query text goes into the new state in both branches, so it stays shown even when
     * the search fails.
     */
    override fun getResults(
        currentState: EditState.Content,
        action: EditAction.SearchQuery
    ): Observable<EditState> {
        // Each repository emission maps to exactly one state; on error the earlier top hit, teams,
        // tournaments and players are kept rather than cleared, so previous results stay visible.
        return editRepository.getSearchItems(action.text, currentState.searchMode.searchType)
            .map { result ->
                when (result) {
                    is GetItemsResult.Success ->
                        EditState.Content.SearchResult(
                            currentState.isOnboardingTitle,
                            action.text,
                            currentState.teams,
                            currentState.tournaments,
                            result.searchable,
                            result.teams,
                            result.tournaments,
                            result.players,
                            currentState.searchMode,
                            currentState.searchResultAdItems, currentState.searchResultAd, currentState.recentSearchItems
                        )

                    is GetItemsResult.Error ->
                        EditState.Content.Error(
                            currentState.isOnboardingTitle,
                            action.text,
                            currentState.teams,
                            currentState.tournaments,
                            currentState.searchResultTopHit,
                            currentState.searchResultTeams,
                            currentState.searchResultTournaments,
                            currentState.searchResultPlayers,
                            currentState.searchMode,
                            currentState.searchResultAdItems, currentState.searchResultAd, currentState.recentSearchItems,
                            result.error
                        )
                }.exhaustive
            }
    }
}
