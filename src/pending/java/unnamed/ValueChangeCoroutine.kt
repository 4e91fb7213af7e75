/*
 * Runs one seek step of a transition as a coroutine. create copies the captured values and stores
 * the launching scope, and invoke starts a fresh copy. invokeSuspend does the setup once, waits on
 * the owner's animation and then ends it.
 */
package unnamed

class ValueChangeCoroutine(
    val from: Any?,
    val to: Any?,
    val owner: SeekableTransition,
    val animatable: StateHolder7<Any?>,
    val targetFraction: Float,
    completion: Continuation2?,
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    var started: Boolean = false

    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val coroutine = ValueChangeCoroutine(from, to, owner, animatable, targetFraction, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope2, o1 as Continuation2) as ValueChangeCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val started = this.started
        val owner = this.owner
        if (started) {
            if (!started) {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val scope = this.scope as CoroutineScope2
            // A real change resets the owner's animation; an unchanged value only clears
            // currentAnimation.
            if (from != to) {
                owner.resetAnimation()
            } else {
                owner.currentAnimation = null
                // If the current state already equals from, the step returns before awaiting, so
                // endAnimation is not called on this path.
                if (owner.currentState.getValue() == from) {
                    return Unit
                }
            }
            val same: Boolean = from == to
            val z: Float = targetFraction
            // Only a changed value reseeds the animatable: the initial state becomes from, play
            // time becomes zero, the target becomes from, and then it seeks to the fraction. The
            // owner's fraction is set in both cases.
            if (!same) {
                val animatable = this.animatable
                animatable.updateInitialState(from)
                animatable.setPlayTimeNanos(0L)
                owner.targetState.setValue(from)
                animatable.seekTo(z)
            }
            owner.setFraction(z)
            // A running transition gets a separate coroutine launched in the captured scope;
            // otherwise lastFrameTimeNanos is set to Long.MIN_VALUE.
            if (owner.transitionState.isRunning()) {
                CardHelper.launch(scope, null, null, AnimationSuspendLambdas(owner, null, 27), 3)
            } else {
                owner.lastFrameTimeNanos = Long.MIN_VALUE
            }
            // started is set just before awaiting, so a resume skips the setup, checks the result
            // and goes straight to endAnimation.
            this.started = true
            if (owner.awaitAnimation(this) == suspended) {
                return suspended
            }
        }
        owner.endAnimation()
        return Unit
    }
}
