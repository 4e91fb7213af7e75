/*
 * When a drag ends, hands the captured followed-items state and the end action to the
 * drag-and-drop interactor. It returns the stream of states that the interactor's priority update
 * produces.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

class SubscribeForDragAndDropEnd(
    private val viewModel: EditViewModel,
    private val currentState: EditState.Content.FollowedItems
) : (EditAction.DragAndDrop.End) -> ObservableSource<out EditState> {
    override fun invoke(it: EditAction.DragAndDrop.End): ObservableSource<out EditState> =
        viewModel.dragAndDropInteractor.updateItemsPrioritiesById(currentState, it)
}
