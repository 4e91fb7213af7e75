/*
 * Maps a selected item to its navigateTo stream. It behaves the same as SubscribeForEditItemClick2
 * and takes the same action type.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

import se.velrivik.livescore.screens.edit_screen.interactors.search.navigateTo

object SubscribeForSelectEditEntity : (EditAction.SelectItem) -> ObservableSource<out NavigateTo> {
    override fun invoke(action: EditAction.SelectItem): ObservableSource<out NavigateTo> =
        navigateTo(action.item)
}
