/*
 * Given a search-result state, returns the stream from switching to followed-items mode. It always
 * requests ToFollowedItems, whatever the state holds.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

import se.velrivik.livescore.screens.edit_screen.interactors.switchMode

object SubscribeForLifecyclePause3 : (EditState.Content.SearchResult) -> ObservableSource<out EditState> {
    override fun invoke(it: EditState.Content.SearchResult): ObservableSource<out EditState> =
        switchMode(it, EditAction.SwitchMode.ToFollowedItems)
}
