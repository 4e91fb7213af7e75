/*
 * Defines how a search query action and the current content state become a stream of edit states.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState

interface SearchInteractor {

    fun getResults(currentState: EditState.Content, action: EditAction.SearchQuery): Observable<EditState>
}
