package se.velrivik.livescore.screens.edit_screen.interactors

import io.reactivex.Observable as q_2
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditState

/**
 * Only searchMode changes. The query and current results are kept unchanged.
 */
fun switchSearchMode(
    currentState: EditState.Content.SearchResult,
    action: EditAction.SwitchSearchMode
): q_2<EditState.Content.SearchResult> {
    return q_2.just(
        currentState.copy(
            searchMode = action.mode
        )
    )
}
