package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable as q_2
import se.velrivik.livescore.screens.edit_screen.EditState

interface GetItemsInteractor {
    /**
     * Produces the screen state without needing a current state.
     */
    fun execute(): q_2<EditState>
}
