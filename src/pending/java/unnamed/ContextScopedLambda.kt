/*
 * Runs a caller-supplied two-argument suspend block with an m89 accessor built from a fixed target
 * and the coroutine context of the scope the lambda is invoked with. invoke makes a fresh copy
 * through create that stores the scope as its argument, then runs invokeSuspend on that copy. The
 * variant byte picks one of four branches in create, invoke and invokeSuspend, and the four
 * branches have identical bodies; any value other than 0, 1 or 2 becomes 3.
 */
package unnamed

/**
 * Suspend lambda that runs [block] with an [m89] built from [target] and the
 * coroutine context of the scope it is invoked with.
 */
class ContextScopedLambda(
    @JvmField val block: Function2<Any?, Any?, Any?>,
    @JvmField val target: jq7,
    completion: fc2?,
    @JvmField val variant: Byte,
) : t6b(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set just before block is called, so a later invokeSuspend after a suspension goes straight
     * to returning Unit.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * The ph2 scope handed to invoke; invokeSuspend casts it as non-null, so a null scope throws
     * there.
     */
    @JvmField
    var argument: Any? = null

    override fun create(value: Any?, completion: fc2): fc2 {
        // Copies keep block and target and take the new completion; for example, variant 7 yields
        // a copy with variant 3.
        return when (variant.toInt()) {
            0 -> {
                val target = this.target
                val lambda = ContextScopedLambda(block, target, completion, 0)
                lambda.argument = value
                lambda
            }
            1 -> {
                val target = this.target
                val lambda = ContextScopedLambda(block, target, completion, 1)
                lambda.argument = value
                lambda
            }
            2 -> {
                val target = this.target
                val lambda = ContextScopedLambda(block, target, completion, 2)
                lambda.argument = value
                lambda
            }
            else -> {
                val target = this.target
                val lambda = ContextScopedLambda(block, target, completion, 3)
                lambda.argument = value
                lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        // A p1 of any other type fails this cast before a copy is made.
        val scope = p1 as ph2?
        val completion = p2 as fc2
        return when (variant.toInt()) {
            0 -> (create(scope, completion) as ContextScopedLambda).invokeSuspend(Unit)
            1 -> (create(scope, completion) as ContextScopedLambda).invokeSuspend(Unit)
            2 -> (create(scope, completion) as ContextScopedLambda).invokeSuspend(Unit)
            else -> (create(scope, completion) as ContextScopedLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (variant.toInt()) {
            0 -> {
                // Starts as the COROUTINE_SUSPENDED marker so it can be compared with what block
                // returns.
                var outcome: Any? = qh2.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q49.E(result)
                } else {
                    q49.E(result)
                    val scope = argument as ph2
                    // The accessor pairs target with the invoking scope's coroutineContext, so
                    // block runs against that context.
                    val accessor = m89(target, scope.coroutineContext)
                    // Flagged before block runs, so a resumption takes the first branch instead of
                    // calling block a second time.
                    this.resumed = true
                    // Only the suspension marker is passed on; any other value block returns is
                    // dropped.
                    if (block.invoke(accessor, this) === outcome) {
                        return outcome
                    }
                }
                // Reached right after block completes or on resumption, and both end with Unit.
                outcome = Unit
                outcome
            }
            // Variants 1, 2 and the else branch repeat variant 0 step for step.
            1 -> {
                var outcome: Any? = qh2.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q49.E(result)
                } else {
                    q49.E(result)
                    val scope = argument as ph2
                    val accessor = m89(target, scope.coroutineContext)
                    this.resumed = true
                    if (block.invoke(accessor, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                outcome
            }
            2 -> {
                var outcome: Any? = qh2.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q49.E(result)
                } else {
                    q49.E(result)
                    val scope = argument as ph2
                    val accessor = m89(target, scope.coroutineContext)
                    this.resumed = true
                    if (block.invoke(accessor, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                outcome
            }
            else -> {
                var outcome: Any? = qh2.COROUTINE_SUSPENDED
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q49.E(result)
                } else {
                    q49.E(result)
                    val scope = argument as ph2
                    val accessor = m89(target, scope.coroutineContext)
                    this.resumed = true
                    if (block.invoke(accessor, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                outcome
            }
        }
    }
}
