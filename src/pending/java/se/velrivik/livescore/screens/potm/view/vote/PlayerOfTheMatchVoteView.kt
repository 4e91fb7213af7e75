package se.velrivik.livescore.screens.potm.view.vote

import io.reactivex.q_2
import se.velrivik.livescore.core.ToolbarAware

interface PlayerOfTheMatchVoteView : ToolbarAware {

    val actions: q_2<PlayerOfTheMatchVoteAction>

    /**
     * Receives every state, including Init, Error, Finished and Voted, not only Content.
     */
    fun consumeState(state: PlayerOfTheMatchVoteState)
}
