/*
 * Turns an add-item action into the states from the view model's add interactor. It always uses
 * the search-result state captured at construction.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

class SubscribeForAddItem(
    private val viewModel: EditViewModel,
    private val currentState: EditState.Content.SearchResult
) : (EditAction.AddItem) -> ObservableSource<out EditState> {
    override fun invoke(it: EditAction.AddItem): ObservableSource<out EditState> =
        viewModel.addItemInteractor.add(currentState, it)
}
