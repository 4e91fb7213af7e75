package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

/**
 * Frame state shared by all calls; animateToZero refuses to start while isAnimating is set.
 */
class AnimatedFloat(createAnimationSpec: z20) {
    @JvmField
    val mutatorMutex = createAnimationSpec.a(AppUtils6.scoreFormatter)
    @JvmField
    var isAnimating = false
    @JvmField
    var velocity = 0f
    @JvmField
    var lastFrameTimeNanos = Long.MIN_VALUE
    @JvmField
    var lastAnimationValue = zeroValue

    /**
     * Runs frames until the value settles at zero. The animation state is reset
     * afterwards, also when the animation fails or is cancelled.
     */
    suspend fun animateToZero(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        if (isAnimating) {
            StateChecks.fail("animateToZero called while previous animation is running")
        }
        // Falls back to a scale of 1.0 when the coroutine context carries no duration scale.
        val durationScale = (coroutineContext[ContextKeys.durationScale] as DurationScale?)?.scaleFactor() ?: 1.0f
        isAnimating = true
        try {
            do {
                // Stop stepping once the remaining value is small enough
                if (abs(velocity) < 0.01f) break
                RuntimeUtils.frameClock(coroutineContext).awaitFrame(FrameStep(this, durationScale, beforeFrame))
                afterFrame()
            } while (durationScale != 0.0f)
            // One final frame runs when velocity is under 0.01 but not exactly zero, or when a
            // zero scale ended the loop early.
            if (abs(velocity) != 0.0f) {
                RuntimeUtils.frameClock(coroutineContext).awaitFrame(FrameAction(this, beforeFrame, 23))
                afterFrame()
            }
        } finally {
            lastFrameTimeNanos = Long.MIN_VALUE
            lastAnimationValue = zeroValue
            isAnimating = false
        }
    }

    companion object {
        @JvmField
        val zeroValue = AnimationValue(0.0f)
    }

}
