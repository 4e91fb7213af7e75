/*
 * Contract for running a search query against the current edit content and emitting the resulting
 * content state.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.search

import io.reactivex.Observable

import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState

interface SearchInteractor {

    /**
     * The results are searched using the current state's search mode.
     */
    fun getResults(
        currentState: EditState.Content,
        query: EditAction.SearchQuery
    ): Observable<EditState.Content>

}
