/*
 * Runs one of two suspending calls on the AndroidComposeView held by `owner`, as a hand-written
 * coroutine state machine. `invoke` builds a fresh instance through `create` and runs
 * `invokeSuspend` on it with Unit. The first `invokeSuspend` sets `started` and awaits the call
 * that `kind` selects, passing the instance itself as the continuation. If that call suspends, the
 * marker goes back to the caller; the later resume re-enters with `started` already true and only
 * checks the result before returning Unit.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

// Two suspend bodies share this class; `kind` selects which AndroidComposeView call is awaited.
class ComposeViewSuspendLambda(
    val owner: ComposeViewHolder,
    continuation: TaskContinuation?,
    val kind: Byte,
) : SuspendBlock(
    2,
    continuation,
),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume label for the state machine: false until the awaited call has been started, then true
     * for the rest of this instance's life.
     */
    var started: Boolean = false

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // p1 must be a TaskScope and p2 a TaskContinuation, or the casts throw ClassCastException
        // before any work starts.
        val scope: TaskScope = p1 as TaskScope
        val continuation: TaskContinuation = p2 as TaskContinuation
        // Both branches are the same because `create` already copies `kind`, so the fresh instance
        // runs the matching body.
        return when (kind.toInt()) {
            0 ->
                create(scope, continuation).let {
                    it as ComposeViewSuspendLambda
                }.invokeSuspend(
                    Unit,
                )

            else ->
                create(scope, continuation).let {
                    it as ComposeViewSuspendLambda
                }.invokeSuspend(
                    Unit,
                )
        }
    }

    /**
     * p1 is the value the instance is resumed with; on the first entry it is the Unit passed from
     * `invoke`.
     */
    override fun invokeSuspend(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                var obj: Any? = null
                val suspended: SuspendState = SuspendState.COROUTINE_SUSPENDED
                val wasStarted: Boolean = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(p1)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return obj
                    }
                } else {
                    ResultChecks.throwOnFailure(p1)
                    val view: AndroidComposeView = owner.view
                    // Set before the call, so a resume that arrives while or after the callee runs
                    // takes the completed branch and does not start the call again.
                    started = true
                    val result: Any? = view.w.l(this)
                    // Identity check against the marker: any other return value means the call
                    // finished at once and execution falls through to Unit.
                    if (result === suspended) {
                        return suspended
                    }
                }
                // The awaited call's own result is dropped; both immediate completion and resume
                // yield Unit.
                return Unit
            }

            else -> {
                var obj: Any? = null
                val suspended: SuspendState = SuspendState.COROUTINE_SUSPENDED
                val wasStarted: Boolean = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(p1)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return obj
                    }
                } else {
                    ResultChecks.throwOnFailure(p1)
                    val view: AndroidComposeView = owner.view
                    started = true
                    val result: Any? = view.x.a(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * The scope argument p1 is not stored. The copy shares `owner`, keeps the same kind (for
     * example 1 stays 1) and takes p2 as its continuation.
     */
    override fun create(
        p1: Any?,
        p2: TaskContinuation,
    ): TaskContinuation {
        return when (kind.toInt()) {
            0 ->
                ComposeViewSuspendLambda(
                    owner,
                    p2,
                    0.toByte(),
                )

            else ->
                ComposeViewSuspendLambda(
                    owner,
                    p2,
                    1.toByte(),
                )
        }
    }
}
