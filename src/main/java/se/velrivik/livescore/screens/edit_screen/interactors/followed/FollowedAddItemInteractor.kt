/*
 * Adds a team or tournament chosen from search results to the followed set, then reloads the
 * followed items and turns the outcome into a new screen state. The repository add runs first as a
 * Completable, and the reload starts only after it completes. Any failure becomes
 * AddItemResult.Error, so the stream emits a state rather than ending in error. That includes a
 * rejected item kind, a failed add or a failed reload.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.followed

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItemContent
import se.velrivik.livescore.screens.edit_screen.errors.InvalidOptionForConfiguration
import se.velrivik.livescore.screens.edit_screen.interactors.AddItemInteractor
import se.velrivik.livescore.screens.edit_screen.repository.AddItemResult
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class FollowedAddItemInteractor(
    private val editRepository: EditRepository
) : AddItemInteractor {

    override fun add(
        currentState: EditState.Content.SearchResult,
        action: EditAction.AddItem
    ): Observable<EditState> {
        val searchItem: SearchItem.Content = action.item
        return when (searchItem.content) {
            is SearchItemContent.Team -> {
                // Looks the team up by id in the current search results; `first` throws if no team
                // has that id, and it does so while add builds the chain, before onErrorReturn can
                // catch it.
                val searchedTeam = currentState.searchResultTeams.first { it.id == searchItem.id }
                editRepository.addFollowedTeam(searchedTeam)
            }
            is SearchItemContent.Tournament -> {
                // Same lookup for tournaments: the id must be present in searchResultTournaments
                // or this throws at once.
                val searchedTournament =
                    currentState.searchResultTournaments.first { it.id == searchItem.id }
                editRepository.addFollowedTournament(searchedTournament)
            }
            is SearchItemContent.Player,
            is SearchItemContent.EmptyContent ->
                Completable.error(
                    InvalidOptionForConfiguration(
                        when (searchItem) {
                            is SearchItem.Content.Item ->
                                "There is no possibility of Player adding for Followed screen"
                            is SearchItem.Content.TopHit ->
                                "There is no possibility of Player adding for Calendar screen, TopHit section"
                        }
                    )
                )
        }
            .andThen(Observable.defer { editRepository.getFollowedItems() })
            .map {
                // A successful reload carries the refreshed recent searches, tournaments and
                // teams; a reload error is kept as AddItemResult.Error with the same cause.
                when (it) {
                    is GetItemsResult.Success -> AddItemResult.Success(
                        recentSearches = it.recentSearches,
                        tournaments = it.tournaments,
                        teams = it.teams
                    )
                    is GetItemsResult.Error -> AddItemResult.Error(it.error)
                }.exhaustive
            }
            .onErrorReturn { AddItemResult.Error(it) }
            .map {
                // Runs last, so it receives either the reload result or any earlier error turned
                // into AddItemResult.Error, together with the original state and the added item.
                mapResultToState(currentState, searchItem, it)
            }
    }
}
