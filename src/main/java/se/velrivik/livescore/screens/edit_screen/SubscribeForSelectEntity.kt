/*
 * Maps an add-item action to the navigateTo stream for its item. It does the same as
 * SubscribeForOpenEntity.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

import se.velrivik.livescore.screens.edit_screen.interactors.search.navigateTo

object SubscribeForSelectEntity : (EditAction.AddItem) -> ObservableSource<out NavigateTo> {
    override fun invoke(action: EditAction.AddItem): ObservableSource<out NavigateTo> =
        navigateTo(action.item)
}
