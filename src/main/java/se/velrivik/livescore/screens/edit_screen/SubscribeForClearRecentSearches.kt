/*
 * Maps a clear action to the remove interactor's clear stream for the followed-items state
 * captured at construction. The action's own contents are not read.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

class SubscribeForClearRecentSearches(
    private val viewModel: EditViewModel,
    private val currentState: EditState.Content.FollowedItems
) : (EditAction.ClearItems) -> ObservableSource<out EditState> {
    override fun invoke(it: EditAction.ClearItems): ObservableSource<out EditState> =
        viewModel.removeItemInteractor.clear(currentState)
}
