/*
 * Lists the actions the edit screen handles as a sealed hierarchy: search-mode and view-mode
 * switches, adding, removing and selecting items, search text, done, clearing, ad display and
 * drag-and-drop. Because the hierarchy is sealed, a when over it can cover all cases without an
 * else branch.
 */
package se.velrivik.livescore.screens.edit_screen

import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.core.Action
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem

sealed class EditAction : Action {
    data class SwitchSearchMode(val mode: SearchMode) : EditAction()
    data class AddItem(val item: SearchItem.Content) : EditAction()
    data class RemoveItem(val item: EditItem.Content) : EditAction()
    data class SearchQuery(val text: String) : EditAction()
    object Done : EditAction()
    object ClearItems : EditAction()
    data class SelectItem(val item: EditItem.Content) : EditAction()
    data class AdDisplay(val ad: ForzaAdContract) : EditAction()

    sealed class DragAndDrop : EditAction() {
        /**
         * One drag step, carrying both positions and both items involved.
         */
        data class Move(val fromPosition: Int, val toPosition: Int, val fromItem: EditItem, val toItem: EditItem) : DragAndDrop()
        object End : DragAndDrop()
    }

    sealed class SwitchMode : EditAction() {
        object ToFollowedItems : SwitchMode()
        object ToSearch : SwitchMode()
    }
}
