package unnamed

import kotlinx.coroutines.CoroutineScope

/** Settles the fling state of [owner] with the velocity the lambda is given. */
internal fun settleOnStop(owner: FlingOwner): suspend CoroutineScope.(Float) -> Unit = { velocity ->
    val state = owner.flingState
    settleFling(state.animation(), velocity, state.positionHook(), state.frameClock())
}
