/*
 * Changes only the search mode of a search-result state. The updated copy is emitted once in a
 * stream, matching the Observable results of the other interactors.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState

fun switchSearchMode(
    currentState: EditState.Content.SearchResult,
    action: EditAction.SwitchSearchMode
): Observable<EditState.Content.SearchResult> {
    return Observable.just(
        currentState.copy(
            searchMode = action.mode
        )
    )
}
