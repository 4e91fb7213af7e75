package unnamed

import androidx.compose.animation.core.AnimationSpec

/**
 * Animates the controller's progress to 1, optionally snapping it back to 0 first,
 * and clears the controller's running flag once the animation ends.
 */
class PerformanceProbeTask(
    private val warmUp: Boolean,
    private val controller: ProbeController,
    private val animationSpec: AnimationSpec<Float>,
    private val listener: ProbeListener
) {
    suspend operator fun invoke() {
        val formFull = controller.isRunning
        val ogMaxOrElseOg = controller.progress
        try {
            // Without warm-up, the animation continues from the current progress instead of
            // restarting at 0.
            if (warmUp) ogMaxOrElseOg.snapTo(0f)
            ogMaxOrElseOg.animateTo(1f, animationSpec = animationSpec) {
                // The listener is called once per animation frame.
                listener.onFrame(controller)
            }
        } finally {
            // Runs even when the animation is cancelled or throws, so the controller is never left
            // marked as running.
            formFull.value = false
        }
    }
}
