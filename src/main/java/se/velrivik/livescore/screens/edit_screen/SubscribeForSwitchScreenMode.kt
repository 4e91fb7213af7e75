/*
 * Forwards any switch-mode action, together with the content state captured at construction, to
 * switchMode and returns the resulting stream of states.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

import se.velrivik.livescore.screens.edit_screen.interactors.switchMode

class SubscribeForSwitchScreenMode(
    private val currentState: EditState.Content) : (EditAction.SwitchMode) -> ObservableSource<out EditState> {
    override fun invoke(it: EditAction.SwitchMode): ObservableSource<out EditState> = switchMode(currentState, it)
}
