/*
 * A coroutine body that moves a step pager to a position, with the variant byte choosing between
 * two behaviours. Variants 0 and 1 call the suspending scrollToStep. Any other variant first waits
 * until the pager is ready, then snaps to the step at the position. The started flag lets the body
 * resume: the first call starts the suspending work, and a resumed call only checks the result and
 * finishes.
 */
package unnamed

import kotlin.Unit

class ScrollToStepJob(
    val pagerState: StepPagerState,
    val position: Int,
    completion: ContinuationHandle?,
    val variant: Byte
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started: Boolean = false

    /**
     * The new instance keeps both fields and gets the new completion, and any variant other than 0
     * or 1 becomes 2.
     */
    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        return when (variant.toInt()) {
            0 -> ScrollToStepJob(pagerState, position, completion, 0)
            1 -> ScrollToStepJob(pagerState, position, completion, 1)
            else -> ScrollToStepJob(pagerState, position, completion, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as ContinuationHandle) as ScrollToStepJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val qh = SuspendMarker.COROUTINE_SUSPENDED
        val position = this.position
        val pagerState = this.pagerState

        when (variant.toInt()) {
            0, 1 -> {
                // When resumed after suspending, the call only rethrows a failed result and then
                // finishes.
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)

                    started = true
                    // If the suspension marker comes back, the runtime calls invokeSuspend again
                    // later with started already true.
                    if (StepPagerState.scrollToStep(pagerState, position, this) == qh) {
                        return qh
                    }
                }

                return Unit
            }
            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)

                    started = true
                    if (pagerState.awaitReady(this) == qh) {
                        return qh
                    }
                }
                // The snap runs both when the wait finished at once and after a resumed wait.
                pagerState.snapTo(pagerState.stepAt(position), 0.0f, true)

                return Unit
            }
        }
    }
}
