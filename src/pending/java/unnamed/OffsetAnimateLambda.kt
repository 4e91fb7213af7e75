/*
 * Drives a SwipeState as a resumable suspend lambda whose state byte records where to continue
 * after each suspension. invoke makes a fresh copy through create and runs it from state 0. A
 * positive targetOffset animates toward the current target value at that offset. A zero offset
 * runs a SwipeStateAction on the anchor under the motion lock, unless the state already rests on
 * that anchor. A negative offset does neither and returns Unit at once.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * create copies targetOffset, swipeState and anchor into each new instance, so every run sees the
 * same inputs but keeps its own resume state.
 */
class OffsetAnimateLambda(
    val targetOffset: Float,
    val swipeState: SwipeState,
    val anchor: SwipeAnchorValue,
    completion: Continuation<*>?
) : SuspendLambda3(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Each call builds a new instance through create, so two concurrent invocations never share
     * the state byte.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            value = p1 as CoroutineScope2,
            continuation = p2 as Continuation<*>
        ) as OffsetAnimateLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val anchor = anchor
        return OffsetAnimateLambda(
            targetOffset = targetOffset,
            swipeState = swipeState,
            anchor = anchor,
            completion = continuation
        )
    }

    /**
     * Resume label: 0 before any work, 1 after the animateTo call, 2 after the locked swipe
     * action; any other value is reported as an illegal resume.
     */
    var state: Byte = 0

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        val swipeState = this.swipeState
        when (state.toInt()) {
            0 -> {
                // The incoming result is checked before any work, as at the start of every resume
                // branch.
                ResultChecks.throwIfFailed(result)
                val targetOffset = this.targetOffset
                // state is set to 1 before calling animateTo so that, if it suspends, the next
                // resume enters branch 1. For example, 40f animates, while 0f and -5f skip this
                // step.
                if (targetOffset > 0.0f) {
                    state = 1.toByte()
                    if (swipeState.animateTo(
                            targetOffset,
                            swipeState.targetValue.value,
                            this
                        ) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // state is set to 2 before the locked action so that a suspension inside withLock
                // resumes in branch 2, which only checks the result and finishes.
                if (targetOffset == 0.0f) {
                    state = 2.toByte()
                    val anchors = swipeState.anchors
                    var unit: Any? = Unit
                    // With no anchors set, nothing is run and unit stays Unit, so the lambda
                    // completes at once.
                    if (anchors != null) {
                        val anchor = this.anchor
                        // The action is skipped only when both the current and the target value
                        // already equal the anchor. If the current value matches but the target
                        // points elsewhere, the action still runs.
                        if (!(swipeState.currentValue.value == anchor && swipeState.targetValue.value == anchor)) {
                            unit = MotionLocks.withLock(
                                swipeState.motionLock,
                                SwipeStateAction(swipeState, anchor, anchors, null, 1.toByte()),
                                this
                            )
                            // Any non-suspended result from withLock is collapsed to Unit, so only
                            // the suspension marker leaves this method early.
                            if (unit != COROUTINE_SUSPENDED) {
                                unit = Unit
                            }
                        }
                    }
                    if (unit == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            1 -> {
                // This branch resumes after animateTo. The zero-offset block below runs only when
                // targetOffset is 0, and is otherwise skipped.
                ResultChecks.throwIfFailed(result)
                val targetOffset = this.targetOffset
                if (targetOffset == 0.0f) {
                    state = 2.toByte()
                    val anchors = swipeState.anchors
                    var unit: Any? = Unit
                    if (anchors != null) {
                        val anchor = this.anchor
                        if (!(swipeState.currentValue.value == anchor && swipeState.targetValue.value == anchor)) {
                            unit = MotionLocks.withLock(
                                swipeState.motionLock,
                                SwipeStateAction(swipeState, anchor, anchors, null, 1.toByte()),
                                this
                            )
                            if (unit != COROUTINE_SUSPENDED) {
                                unit = Unit
                            }
                        }
                    }
                    if (unit == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            2 -> {
                // This branch resumes after the locked swipe action and has nothing left to do
                // beyond checking the result.
                ResultChecks.throwIfFailed(result)
                return Unit
            }

            else -> {
                // Reached only if resume is called with a state other than 0, 1 or 2; the lambda
                // then returns null.
                Logger3.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
