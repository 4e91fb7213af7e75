/*
 * Runs search queries through the repository and turns each result into either a SearchResult or
 * an Error content state. Both keep the followed teams and tournaments, ads and recent searches
 * from the current state. The request time is taken before querying. On success, and only when
 * trackingEnabled is set, a response event is sent with both timestamps, followed by a no-results
 * event if players, teams and tournaments are all empty. On error, the previous search results are
 * kept and the error is attached.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.search

import io.reactivex.Observable

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.SearchNoResultsEvent
import se.velrivik.livescore.analytics.events.amazon.SearchResponseEvent
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class SearchInteractorImpl(
    private val editRepository: EditRepository,
    private val analyticsEngine: AnalyticsEngine,
    private val timeProvider: TimeProvider,
    private val trackingContext: String,
    private val trackingEnabled: Boolean,
) : SearchInteractor {


    /**
     * The top hit (searchable) is not checked, so a result with only a top hit still counts as
     * having no results.
     */
    private fun hasNoResults(data: GetItemsResult.Success): Boolean =
        data.players.isEmpty() && data.teams.isEmpty() && data.tournaments.isEmpty()

    /**
     * searchId is the current time from timeProvider, not a value taken from the response.
     */
    private fun trackSearchNoResults(searchMode: String, query: String) {
        analyticsEngine.track(
            SearchNoResultsEvent(
                context = trackingContext,
                searchMode = searchMode,
                query = query,
                searchId = timeProvider.now(),
            )
        )
    }

    /**
     * Pairs the request time with the current time, so that the response delay can be worked out
     * from the event.
     */
    private fun trackSearchResponse(
        searchMode: String,
        requestTimestamp: Long,
    ) {
        analyticsEngine.track(
            SearchResponseEvent(
                context = trackingContext,
                searchMode = searchMode,
                responseTimestamp = timeProvider.now(),
                requestTimestamp = requestTimestamp,
            )
        )
    }

    override fun getResults(
        currentState: EditState.Content,
        query: EditAction.SearchQuery
    ): Observable<EditState.Content> {
        // This is taken when getResults is called, that is, at assembly time, not when the
        // repository Observable is subscribed.
        val requestTimestamp = timeProvider.now()
        // The repository receives the raw query text and the search type of the current search
        // mode.
        return editRepository.getSearchItems(query.text, currentState.searchMode.searchType).map { result ->
            val resultContent = when (result) {
                is GetItemsResult.Success -> {
                    // The new results replace all four search-result lists. All other fields are
                    // copied from the current state.
                    EditState.Content.SearchResult(
                        isOnboardingTitle = currentState.isOnboardingTitle,
                        searchRequest = query.text,
                        teams = currentState.teams,
                        tournaments = currentState.tournaments,
                        searchResultTopHit = result.searchable,
                        searchResultTeams = result.teams,
                        searchResultTournaments = result.tournaments,
                        searchResultPlayers = result.players,
                        searchMode = currentState.searchMode,
                        searchResultAdItems = currentState.searchResultAdItems,
                        searchResultAd = currentState.searchResultAd,
                        recentSearchItems = currentState.recentSearchItems,
                    ).also {
                        // Both events are sent only for a successful response. Errors are never
                        // tracked here.
                        if (trackingEnabled) {
                            trackSearchResponse(
                                searchMode = currentState.searchMode.trackingValue,
                                requestTimestamp = requestTimestamp,
                            )

                            // The no-results event is sent after the response event and uses the
                            // same search mode.
                            if (hasNoResults(result)) {
                                trackSearchNoResults(
                                    searchMode = currentState.searchMode.trackingValue,
                                    query = query.text,
                                )
                            }
                        }
                    }
                }
                is GetItemsResult.Error ->
                    EditState.Content.Error(
                        isOnboardingTitle = currentState.isOnboardingTitle,
                        searchRequest = query.text,
                        teams = currentState.teams,
                        tournaments = currentState.tournaments,
                        searchResultTopHit = currentState.searchResultTopHit,
                        searchResultTeams = currentState.searchResultTeams,
                        searchResultTournaments = currentState.searchResultTournaments,
                        searchResultPlayers = currentState.searchResultPlayers,
                        searchMode = currentState.searchMode,
                        searchResultAdItems = currentState.searchResultAdItems,
                        searchResultAd = currentState.searchResultAd,
                        recentSearchItems = currentState.recentSearchItems,
                        error = result.error
                    )
            }
            // exhaustive makes the when an expression, so a new GetItemsResult subtype fails to
            // compile here.
            resultContent.exhaustive
        }
    }

}
