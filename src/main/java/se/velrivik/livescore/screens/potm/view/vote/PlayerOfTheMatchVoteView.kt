/*
 * Exposes user actions as an Rx stream and takes voting states to render.
 */
package se.velrivik.livescore.screens.potm.view.vote

import io.reactivex.Observable
import se.velrivik.livescore.core.ToolbarAware

interface PlayerOfTheMatchVoteView : ToolbarAware {

    val actions: Observable<PlayerOfTheMatchVoteAction>

    fun consumeState(state: PlayerOfTheMatchVoteState)
}
