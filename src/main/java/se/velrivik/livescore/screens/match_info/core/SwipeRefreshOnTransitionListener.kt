/*
 * Turns pull-to-refresh off when a MotionLayout trigger fires in the positive direction and back
 * on when it fires in the negative direction; the other transition callbacks do nothing.
 */
package se.velrivik.livescore.screens.match_info.core

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshOnTransitionListener(private val swipeRefreshLayout: SwipeRefreshLayout) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
        // For example, positive true sets isEnabled to false, and positive false sets it to true.
        swipeRefreshLayout.isEnabled = !positive
    }
}
