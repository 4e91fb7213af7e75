/*
 * Runs one of three pager moves as a restartable coroutine body, chosen by kind: 0 steps back one
 * page, 1 steps forward one page, and any other value runs a scroll on the pager with
 * MutationOwner.Default and a fixed SuspendLambda3 block. invoke builds a fresh instance through
 * create, carrying pager and kind, and starts its invokeSuspend. The invoked flag separates two
 * entries. The first entry checks result, sets the flag and starts the move; a later resume only
 * rethrows a failed result and ends with Unit. When the pager call returns COROUTINE_SUSPENDED,
 * that marker is passed up so the caller resumes this object later.
 */
package unnamed

import kotlin.Unit

class PageNavigationCoroutine(
    @JvmField val pager: IntercomFlow2,
    completion: Continuation?,
    @JvmField val kind: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set before the pager call on first entry, so a resume arrives with it already true, goes
     * straight to the result check and never starts the move a second time.
     */
    @JvmField
    var invoked: Boolean = false

    /**
     * Kinds other than 0 and 1 become 2, which invokeSuspend handles in the same branch as any
     * other value outside 0 and 1.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        when (kind.toInt()) {
            0 -> return PageNavigationCoroutine(pager, completion, 0)
            1 -> return PageNavigationCoroutine(pager, completion, 1)
            else -> return PageNavigationCoroutine(pager, completion, 2)
        }
    }

    /**
     * All three branches do the same thing, so the behaviour difference comes only from the kind
     * that create copies into the new instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation
        return when (kind.toInt()) {
            0 -> (create(scope, completion) as PageNavigationCoroutine).invokeSuspend(Unit)
            1 -> (create(scope, completion) as PageNavigationCoroutine).invokeSuspend(Unit)
            else -> (create(scope, completion) as PageNavigationCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        ChaCha20Poly1305ProtoSerialization.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    this.invoked = true
                    PagerConfig.DEFAULT
                    // Moves to the previous page if there is one
                    var outcome: Any?
                    if ((pager.scrollState.pageState as IntState).getIntValue() - 1 >= 0) {
                        // Example: on page 3 this scrolls to page 2; on page 0 the index -1 fails
                        // the check and the branch ends with Unit without calling the pager.
                        outcome = IntercomFlow2.scrollToPage(pager, (pager.scrollState.pageState as IntState).getIntValue() - 1, this)
                        if (outcome != suspended) {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome == suspended) return suspended
                }
                return Unit
            }
            1 -> {
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        ChaCha20Poly1305ProtoSerialization.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    this.invoked = true
                    PagerConfig.DEFAULT
                    // Moves to the next page if there is one
                    var outcome: Any?
                    if ((pager.scrollState.pageState as IntState).getIntValue() + 1 < pager.pageCount()) {
                        // Example: with 5 pages, page 4 gives 5, which is not below pageCount, so
                        // nothing moves; page 2 scrolls to page 3.
                        outcome = IntercomFlow2.scrollToPage(pager, (pager.scrollState.pageState as IntState).getIntValue() + 1, this)
                        if (outcome != suspended) {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome == suspended) return suspended
                }
                return Unit
            }
            else -> {
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        ChaCha20Poly1305ProtoSerialization.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    this.invoked = true
                    val priority = MutationOwner.Default
                    val block = SuspendLambda3(2, null, 8)
                    val outcome = IntercomFlow2.scroll(pager, priority, block, this)
                    // Any outcome other than COROUTINE_SUSPENDED is collapsed to Unit, so only the
                    // suspended marker leaves early.
                    if ((if (outcome != suspended) Unit else outcome) == suspended) return suspended
                }
                return Unit
            }
        }
    }
}
