/*
 * Takes a search-result state emitted after a mode switch. It either re-runs the captured query on
 * that state or emits the state unchanged when the query has DEFAULT_COUNT characters or fewer.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.Observable
import io.reactivex.ObservableSource

class SubscribeForSwitchSearchMode2(
    private val currentState: EditState.Content.SearchResult,
    private val viewModel: EditViewModel
) : (EditState.Content.SearchResult) -> ObservableSource<out EditState.Content> {
    override fun invoke(it: EditState.Content.SearchResult): ObservableSource<out EditState.Content> {
        // Repeat the search only when the current query is long enough
        return if (currentState.searchRequest.length > viewModel.DEFAULT_COUNT)
            // The query text comes from the captured state, but the search runs against the
            // incoming state.
            viewModel.searchInteractor.getResults(it, EditAction.SearchQuery(currentState.searchRequest))
        else
            Observable.just(it)

    }
}
