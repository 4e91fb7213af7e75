/*
 * Side effect for selecting an item: a recent-search item is reported through the view model's
 * tracking call, and any other item does nothing.
 */
package se.velrivik.livescore.screens.edit_screen

import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem

class SubscribeForEditItemClick1(
    private val viewModel: EditViewModel,
    private val currentState: EditState.Content.FollowedItems
) : (EditAction.SelectItem) -> Unit {
    override fun invoke(item: EditAction.SelectItem) {
        // Only recent searches are tracked when chosen
        if (item.item is EditItem.Content.RecentSearch) {
            // with(viewModel) brings the view model's member extension into scope so it can be
            // called on currentState.
            with(viewModel) { currentState.trackRecentSearchResultChosen(item.item as EditItem.Content.RecentSearch) }
        }
    }
}
