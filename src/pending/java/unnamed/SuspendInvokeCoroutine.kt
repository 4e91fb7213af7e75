/*
 * Coroutine body that, on its first resume, wraps block in a LifecycleBlockCoroutine, hands it to
 * a lifecycle repeater and completes with Unit once that returns. The started flag separates this
 * first entry from the later resume after suspension, where only the incoming result is checked.
 * invoke always runs a fresh copy made by create rather than this instance.
 */
package unnamed

/**
 * Coroutine body that runs [block] while the lifecycle of [lifecycleOwner] is at least in [state].
 * Kind 0 repeats on the owner's lifecycle object, kind 1 repeats on the owner itself.
 */
class SuspendInvokeCoroutine(
    @JvmField val lifecycleOwner: CoroutineOwner,
    @JvmField val state: LifecycleState,
    @JvmField val block: Function2<Any?, Any?, Any?>,
    continuation: CoroutineContinuation?,
    @JvmField val kind: Byte,
) : SuspendLambda3(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Becomes true just before the repeater is called, so a resume after suspension goes straight
     * to the result check instead of starting the block again.
     */
    @JvmField
    var started: Boolean = false

    /**
     * The value passed in is not stored; the copy keeps owner, state and block, and any nonzero
     * kind becomes 1.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        when (kind.toInt()) {
            0 -> {
                val block = this.block
                return SuspendInvokeCoroutine(lifecycleOwner, state, block, completion, 0.toByte())
            }
            else -> {
                val block = this.block
                return SuspendInvokeCoroutine(lifecycleOwner, state, block, completion, 1.toByte())
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val scope = p1 as CoroutineScopeHandle?
        val continuation = p2 as CoroutineContinuation?
        when (kind.toInt()) {
            // Both branches do the same thing: a fresh copy is run with Unit as its first result.
            0 -> return (create(scope, continuation) as SuspendInvokeCoroutine).invokeSuspend(Unit)
            else -> return (create(scope, continuation) as SuspendInvokeCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val block = this.block
        val state = this.state
        val lifecycleOwner = this.lifecycleOwner
        var outcome: Any? = null
        when (kind.toInt()) {
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // Rethrows if the resumed result holds a failure from the repeater; otherwise
                    // the body completes with Unit.
                    AppHelpers2.throwIfFailed(result)
                } else {
                    AppHelpers2.throwIfFailed(result)
                    val lifecycle: OwnerLifecycle = lifecycleOwner.lifecycle
                    val body = LifecycleBlockCoroutine(block, null, 0.toByte())
                    this.started = true
                    // A suspended return hands control back to the caller; if the repeater returns
                    // without suspending, execution falls through and returns Unit directly.
                    if (LifecycleRepeater.repeatOnLifecycle(lifecycle, state, body, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    AppHelpers2.throwIfFailed(result)
                } else {
                    AppHelpers2.throwIfFailed(result)
                    // Same as kind 0, except the block coroutine gets kind 1 and the repeater
                    // receives the owner itself instead of its lifecycle.
                    val body = LifecycleBlockCoroutine(block, null, 1.toByte())
                    this.started = true
                    if (LifecycleRepeater.repeatOnOwnerLifecycle(lifecycleOwner, state, body, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
