/*
 * Applies a search-mode switch to the search-result state captured at construction by delegating
 * to switchSearchMode. The returned stream is typed to search-result states only, so callers keep
 * the narrower type.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.ObservableSource

import se.velrivik.livescore.screens.edit_screen.interactors.switchSearchMode

class SubscribeForSwitchSearchMode1(
    private val currentState: EditState.Content.SearchResult
) : (EditAction.SwitchSearchMode) -> ObservableSource<out EditState.Content.SearchResult> {
    override fun invoke(action: EditAction.SwitchSearchMode): ObservableSource<out EditState.Content.SearchResult> =
        switchSearchMode(currentState, action)
}
