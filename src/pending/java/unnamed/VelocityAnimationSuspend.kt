/*
 * Coroutine body that reads a packed offset and a packed velocity from two observable states and
 * runs a fling animation on the given value. The label flag records that the animation has
 * started, so a later resume only checks the result for failure and returns Unit instead of
 * starting again. create copies the captured arguments into a fresh instance for each invocation.
 */
package unnamed

class VelocityAnimationSuspend(
    val resumed: AnimatedValue,
    val config: Float,
    val friction: Boolean,
    val clamp: ObservableState,
    val velocityState: ObservableState,
    continuation: ContinuationHandle?) : CoroutineLambda(2, continuation), Function2<TaskScope, ContinuationHandle, Any?> {
    var label = false

    override fun create(o: Any?, continuation: ContinuationHandle): ContinuationHandle {
        return VelocityAnimationSuspend(resumed, config, friction, clamp, velocityState, continuation)
    }

    override fun invoke(scope: TaskScope, continuation: ContinuationHandle): Any? {
        return (create(scope, continuation) as VelocityAnimationSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val coroutineSuspended = SuspendState.COROUTINE_SUSPENDED
        if (label) {
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            // The offset is packed as two floats: x in the high 32 bits, y in the low 32 bits.
            val offsetX = Float.fromBits(((clamp.value as PackedOffset).packed shr 32).toInt())
            val offsetY = Float.fromBits(((clamp.value as PackedOffset).packed and 4294967295L).toInt())
            // The velocity is passed on still packed, without being split into components.
            val velocity = (velocityState.value as PackedVelocity).packed
            val tracker = AnimationTracker()
            // Set before the call so that, if animate suspends, the next invokeSuspend takes the
            // resume branch.
            label = true
            if (FlingAnimations.animate(resumed, offsetX, offsetY, config, friction, velocity, tracker, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
