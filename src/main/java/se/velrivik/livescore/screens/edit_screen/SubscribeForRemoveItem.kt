/*
 * Passes a remove action, with the followed-items state captured at construction, to the remove
 * interactor's removeById and returns the resulting states.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

class SubscribeForRemoveItem(
    private val viewModel: EditViewModel,
    private val currentState: EditState.Content.FollowedItems
) : (EditAction.RemoveItem) -> ObservableSource<out EditState> {
    override fun invoke(it: EditAction.RemoveItem): ObservableSource<out EditState> =
        viewModel.removeItemInteractor.removeById(currentState, it)
}
