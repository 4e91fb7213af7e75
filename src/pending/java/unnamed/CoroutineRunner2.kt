/*
 * Moves a repository to an index through ScoreSource as a coroutine. invoke builds a fresh copy
 * bound to the given continuation and runs invokeSuspend on it. On first entry, invokeSuspend
 * makes either the animated call or the direct call and passes on the suspension marker if that
 * call suspended. On a later resume it only rethrows a failed result and then finishes with Unit.
 */
package unnamed

class CoroutineRunner2(
    val repository: Repository,
    val index: Int,
    completion: Continuation2?,
    val kind: Byte,
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    var started: Boolean = false

    /**
     * The copy keeps repository and index. Any kind outside 0 to 4 is copied as 5, which still
     * takes the direct call in invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        when (kind.toInt()) {
            0 -> return CoroutineRunner2(repository, index, completion, 0)
            1 -> return CoroutineRunner2(repository, index, completion, 1)
            2 -> return CoroutineRunner2(repository, index, completion, 2)
            3 -> return CoroutineRunner2(repository, index, completion, 3)
            4 -> return CoroutineRunner2(repository, index, completion, 4)
            else -> return CoroutineRunner2(repository, index, completion, 5)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // The first argument is cast to CoroutineScope2, but create does not keep it.
        return (create(o as CoroutineScope2, o1 as Continuation2) as CoroutineRunner2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
            if (!started) {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            // started is set before the scroll call, so a resume skips the call and only checks
            // the result.
            this.started = true
            // kinds 1 and 2 use the animated call, all others the direct one
            val outcome: Any? = when (kind.toInt()) {
                1, 2 -> ScoreSource.animateToIndex(repository, index, this)
                else -> ScoreSource.scrollToIndex(repository, index, this)
            }
            if (outcome == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
