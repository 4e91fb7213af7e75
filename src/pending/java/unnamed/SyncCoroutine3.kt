/*
 * A two-argument suspend lambda written by hand as a state machine over an AdLoader. invoke builds
 * a fresh instance through create and runs its body at once. The started flag marks whether the
 * body has already suspended, so a later invokeSuspend call is treated as the resume with that
 * call's result.
 */
package unnamed

// Kind 0 loads the ids; any other kind starts a load when idle and then waits for the next result.
class SyncCoroutine3(
    val repository: AdLoader,
    val ids: List<*>,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * False on first entry. It is set before the suspending call, so the resumed call only
     * rethrows a failure and finishes.
     */
    var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind.toInt()) {
            // The value argument is ignored, and any kind other than 0 is rebuilt as kind 1.
            0 -> SyncCoroutine3(repository, ids, completion as Continuation<Any?>, 0)
            else -> SyncCoroutine3(repository, ids, completion as Continuation<Any?>, 1)
        }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as CoroutineScope, continuation as Continuation<*>) as SyncCoroutine3).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    throwOnFailure(result)
                } else {
                    throwOnFailure(result)
                    started = true
                    // If load suspends, the marker is passed up and this object is resumed later
                    // with the load's outcome.
                    if (repository.load(ids, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (started) {
                    throwOnFailure(result)
                    return result
                }
                throwOnFailure(result)
                // While the lock is held no extra load is launched. In either case this coroutine
                // then waits on resultChannel.
                if (!repository.lock.isLocked) {
                    repository.scope.launch(
                        block = SyncCoroutine3(repository, ids, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                }
                started = true
                // receive either returns a value at once or suspends; on resume, the started
                // branch returns the delivered result.
                return repository.resultChannel.receive(this)
            }
        }
    }
}
