/*
 * Coroutine lambda that fetches a result through SharedHelpers.fetchResult using the captured
 * scope, the match and one of the match's sources, and returns that result wrapped in a Result.
 * invoke copies the instance through create and runs its first step.
 */
package unnamed

// kind 0 loads from the match's second source, any other kind from its first.
class SuspendInvoker(
    val prev: Match,
    val value: CachedSettingsScope,
    completion: Continuation?,
    val kind: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set just before the fetch, so a resume skips straight to unwrapping the value it delivers.
     */
    var idx: Boolean = false

    override fun create(input: Any?, completion: Continuation): Continuation {
        return when (kind) {
            0.toByte() -> SuspendInvoker(prev, value, completion, 0.toByte())
            else -> SuspendInvoker(prev, value, completion, 1.toByte())
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation) as SuspendInvoker)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val resumed = this.idx
        val outcome: Any?
        if (resumed) {
            if (!resumed) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            SharedHelpers.throwOnFailure(result)
            // On resume the fetched value arrives wrapped, so it is unwrapped here and then
            // wrapped again on return.
            outcome = (result as Result).value
        } else {
            SharedHelpers.throwOnFailure(result)
            val teams = if (kind != 0.toByte()) prev.firstSource else prev.secondSource
            this.idx = true
            outcome = SharedHelpers.fetchResult(value, prev, teams, this)
            if (outcome == suspended) {
                return suspended
            }
        }
        return Result(outcome)
    }

}
