/*
 * Swaps items for a drag move and returns a followed-items state directly, not a stream as the
 * drag-end handler does.
 */
package se.velrivik.livescore.screens.edit_screen

class SubscribeForDragAndDropMove(
    private val viewModel: EditViewModel,
    private val currentState: EditState.Content.FollowedItems
) : (EditAction.DragAndDrop.Move) -> EditState.Content.FollowedItems {
    override fun invoke(it: EditAction.DragAndDrop.Move): EditState.Content.FollowedItems =
        viewModel.dragAndDropInteractor.swapItems(currentState, it)
}
