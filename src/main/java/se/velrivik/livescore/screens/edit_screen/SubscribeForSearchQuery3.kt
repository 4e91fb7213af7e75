/*
 * Runs a search query through the view model's search interactor against the content state
 * captured at construction and returns the interactor's stream of content states.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

class SubscribeForSearchQuery3(
    private val viewModel: EditViewModel,
    private val currentState: EditState.Content
) : (EditAction.SearchQuery) -> ObservableSource<out EditState.Content> {
    override fun invoke(it: EditAction.SearchQuery): ObservableSource<out EditState.Content> =
        viewModel.searchInteractor.getResults(currentState, it)
}
