/*
 * Declares one call that supplies edit-screen states as a stream.
 */
package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.edit_screen.EditState

interface GetItemsInteractor {
    fun execute(): Observable<EditState>
}
