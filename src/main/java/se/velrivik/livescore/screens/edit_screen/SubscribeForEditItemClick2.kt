/*
 * Maps a selected item to the navigation stream that navigateTo builds for it. It holds no state,
 * so one object serves all calls.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

import se.velrivik.livescore.screens.edit_screen.interactors.search.navigateTo

object SubscribeForEditItemClick2 : (EditAction.SelectItem) -> ObservableSource<out NavigateTo> {
    override fun invoke(it: EditAction.SelectItem): ObservableSource<out NavigateTo> =
        navigateTo(it.item)
}
