/*
 * Turns drag gestures into offsets on a TreeScrollState, and flings both axes with a decay
 * animation after a drag ends. Dragged events move the offsets and feed one velocity tracker.
 * Ended reads that tracker and runs both flings together in one job, which the next Started
 * cancels. scrollInProgress is set on Started and cleared on Cancelled or once both flings finish.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class ScrollLogic(private val scope: CoroutineScope,
                           private val flingSpec: DecayAnimationSpec<Float>) {

    /**
     * This tracker is not reset in this class, so each fling reads its velocity from the samples
     * that performScroll has added.
     */
    private val velocityTracker = VelocityTracker()

    /**
     * Kept so the next Started can stop a fling that is still running; it is null until the first
     * drag ends.
     */
    private var flingJob: Job? = null


    /**
     * Updates the state after every scroll event if needed.
     */
    fun TreeScrollState.updateState(drag: Drag): Any =
        when (drag) {
            Drag.Started -> {
                // Cancelling the job also cancels both async flings, so the job never reaches its
                // own clearing of scrollInProgress.
                flingJob?.cancel()
                scrollInProgress = true
            }
            Drag.Ended -> {
                // The two flings run at the same time, and scrollInProgress is cleared only after
                // both have returned.
                flingJob = scope.launch {
                    awaitAll(
                        async { performVerticalFling(this@updateState) },
                        async { performHorizontalFling(this@updateState) }
                    )
                    this@updateState.scrollInProgress = false
                }
            }
            Drag.Cancelled -> {
                scrollInProgress = false
            }
            is Drag.Dragged -> {
                performScroll(this, drag.change, drag.dragAmount)
            }
        }

    /**
     * Updates the scroll position of the canvas according to the scroll amount.
     */
    private fun performScroll(state: TreeScrollState,
                              change: PointerInputChange,
                              dragAmount: Offset) {
        // Each move is recorded so that the fling after release starts at the finger's speed.
        velocityTracker.addPointerInputChange(change)

        state.xOffset += dragAmount.x
        state.yOffset += dragAmount.y
    }

    /**
     * Handles the fling animation when the scroll ends.
     */
    private suspend fun performVerticalFling(state: TreeScrollState) {
        val velocity = velocityTracker.calculateVelocity().y
        // The tracker reports pixels per second, and at 1 or less no fling starts.
        if (kotlin.math.abs(velocity) > 1f) {
            var lastValue = 0f
            var lastOffset = 0f
            AnimationState(
                initialValue = 0f,
                initialVelocity = velocity
            )
                .animateDecay(flingSpec) {
                    // Only the animation's change since the previous frame is added, so values 40
                    // and then 70 move yOffset by 40 and then 30. A frame that finds yOffset equal
                    // to lastOffset cancels the fling, and this includes a yOffset of 0 at the
                    // first frame.
                    if (lastOffset != state.yOffset) {
                        lastOffset = state.yOffset
                        state.yOffset += (value - lastValue)
                        lastValue = value
                    } else {
                        cancelAnimation()
                    }
                }
        }
    }
    /**
     * Handles the fling animation when the scroll ends.
     */
    private suspend fun performHorizontalFling(state: TreeScrollState) {
        val velocity = velocityTracker.calculateVelocity().x
        if (kotlin.math.abs(velocity) > 1f) {
            var lastValue = 0f
            var lastOffset = 0f
            AnimationState(
                initialValue = 0f,
                initialVelocity = velocity
            )
                .animateDecay(flingSpec) {
                    // Horizontal flings are damped and stop once the velocity drops below 1000
                    if (lastOffset != state.xOffset && abs(this.velocity) >= 1000f) {
                        lastOffset = state.xOffset
                        // Each step is scaled by 0.7, so a decay that covers 500 px moves xOffset
                        // at most 350 px.
                        state.xOffset += (value - lastValue) * 0.7f
                        lastValue = value
                    } else {
                        cancelAnimation()
                    }
                }
        }
    }
}
