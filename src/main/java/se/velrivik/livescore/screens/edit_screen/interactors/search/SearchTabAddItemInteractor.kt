/*
 * Handles a search result chosen on the search tab. The chosen player, team or tournament goes to
 * the front of the stored recent searches, and the choice is tracked. The recent list is then read
 * back and turned into a new state. Data moves from the current search-result state into
 * editRepository's write, then a deferred read, then an AddItemResult, then mapResultToState.
 * Errors along the Rx chain become AddItemResult.Error instead of ending the stream with an error.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.search

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.SearchResultChosenEvent
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItemContent
import se.velrivik.livescore.screens.edit_screen.errors.InvalidOptionForConfiguration
import se.velrivik.livescore.screens.edit_screen.interactors.AddItemInteractor
import se.velrivik.livescore.screens.edit_screen.repository.AddItemResult
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value

class SearchTabAddItemInteractor(
    private val editRepository: EditRepository,
    private val analyticsEngine: AnalyticsEngine,
    private val timeProvider: TimeProvider
) : AddItemInteractor {

    /**
     * Only Player, Team and Tournament content is handled; other content yields an error
     * Completable, which skips tracking and becomes AddItemResult.Error. Tracking runs only after
     * the write completes. Observable.defer delays the read of recent searches until the write has
     * finished, instead of creating it when add is called.
     */
    override fun add(currentState: EditState.Content.SearchResult, action: EditAction.AddItem): Observable<EditState> {
        return when (action.item.content) {

            is SearchItemContent.Player -> editRepository
                .setRecentSearchItems(
                    ArrayList(currentState.recentSearchItems).apply {
                        // The chosen player is looked up by id among both regular and ad player
                        // results and inserted at index 0. If no id matches, first throws. That
                        // happens while the argument is built, so the exception leaves add itself
                        // and does not reach onErrorReturn.
                        add(0, (currentState.searchResultPlayers + currentState.searchResultAdItems.filterIsInstance<Searchable.Player>().map { it.player }).first { it.id == action.item.id }.let { Searchable.Player(it) })
                    }.let {
                        // Deduplication keeps the new front entry. Recent [Team 5, Player 7] plus
                        // chosen Player 7 gives [Player 7, Team 5, Player 7], which becomes
                        // [Player 7, Team 5].
                        getDistinctSearchableList(it)
                    }
                )

            is SearchItemContent.Team -> editRepository
                .setRecentSearchItems(
                    ArrayList(currentState.recentSearchItems).apply {
                        // Same lookup and front insert as the player case, using team results and
                        // team ad items.
                        add(0, (currentState.searchResultTeams + currentState.searchResultAdItems.filterIsInstance<Searchable.Team>().map { it.team }).first { it.id == action.item.id }.let { Searchable.Team(it) })
                    }.let {
                        getDistinctSearchableList(it)
                    }
                )

            is SearchItemContent.Tournament -> editRepository
                .setRecentSearchItems(
                    ArrayList(currentState.recentSearchItems).apply {
                        // Same lookup and front insert, using tournament results and tournament ad
                        // items.
                        add(0, (currentState.searchResultTournaments + currentState.searchResultAdItems.filterIsInstance<Searchable.Tournament>().map { it.tournament }).first { it.id == action.item.id }.let { Searchable.Tournament(it) })
                    }.let {
                        getDistinctSearchableList(it)
                    }
                )

            else -> Completable.error { InvalidOptionForConfiguration("Only Player, Team or Tournament can be added to recent searches") }
        }
            .doOnComplete { trackSearchResultChosen(currentState, action.item) }
            .andThen(Observable.defer { editRepository.getRecentSearchItems().toObservable() })
            .map {
                // Success carries teams, tournaments and recent searches into AddItemResult.
                // Errors from the write, the unsupported-content case or this read are caught by
                // the onErrorReturn below, so one state is still emitted.
                when (it) {
                    is GetItemsResult.Error -> AddItemResult.Error(it.error)
                    is GetItemsResult.Success -> AddItemResult.Success(
                        it.teams,
                        it.tournaments,
                        it.recentSearches
                    )
                }.exhaustive
            }
            .onErrorReturn { AddItemResult.Error(it) }
            .map { mapResultToState(currentState, action.item, it) }
    }

    // Keeps only the first entry for each kind and id
    private fun getDistinctSearchableList(list: List<Searchable>): List<Searchable> {
        val seenIds = hashSetOf<Any>()
        val results = arrayListOf<Searchable>()
        list.forEach {
            val id = when (it) {
                is Searchable.Player -> it.player.id
                is Searchable.Team -> it.team.id
                is Searchable.Tournament -> it.tournament.id
                is Searchable.Empty -> Unit
            }

            // The key pairs the entry's class with its id. A Player and a Team that share id 7 are
            // both kept, while every Empty entry uses Unit as its id, so only the first Empty
            // survives.
            if (seenIds.add(it::class to id)) {
                results.add(it)
            }
        }
        // The order of first occurrences is kept, so the newest entry at index 0 is never dropped.
        return results
    }

    /**
     * Sends one SearchResultChosenEvent. It holds the search mode, the query, the chosen item's
     * id, tracking value, title and section, its position from getPositionInSection, and the
     * current time from timeProvider.
     */
    private fun trackSearchResultChosen(result: EditState.Content.SearchResult, content: SearchItem.Content) {
        analyticsEngine.track(
            SearchResultChosenEvent(
                Value.SEARCH_TAB.value,
                result.searchMode.trackingValue,
                result.searchRequest,
                content.id,
                content.content.trackingInfo.trackingValue,
                content.content.title,
                content.sectionTrackingValue,
                getPositionInSection(result, content),
                timeProvider.now()
            )
        )
    }

    /**
     * Position is the item's index in the matching result list. Items missing from that list, such
     * as ad-only results, get -1, and so does EmptyContent; a top hit is always 0.
     */
    private fun getPositionInSection(result: EditState.Content.SearchResult, content: SearchItem.Content) = when (content) {
        is SearchItem.Content.Item -> when (content.content) {
            is SearchItemContent.Team -> result.searchResultTeams.indexOfFirst { it.id == content.id }
            is SearchItemContent.Tournament -> result.searchResultTournaments.indexOfFirst { it.id == content.id }
            is SearchItemContent.Player -> result.searchResultPlayers.indexOfFirst { it.id == content.id }
            is SearchItemContent.EmptyContent -> -1
        }
        is SearchItem.Content.TopHit -> 0
    }
}
