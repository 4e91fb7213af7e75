/*
 * Wraps one call to RequestProcessor.process as a two-argument suspend block, passing the tag as 0
 * or 1 and itself as the continuation. The resumed flag makes the first invokeSuspend start the
 * call and any later one, after a suspension, return the value it was resumed with.
 */
package unnamed

class SuspendingCall(
    @JvmField val suspendFunction: RequestProcessor,
    @JvmField val input: ProcessRequest,
    completion: TaskContinuation?,
    @JvmField val tag: Byte
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var resumed: Boolean = false

    /**
     * Any tag other than 0 builds a tag-1 copy; value is ignored, and each copy starts with
     * resumed false.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return when (tag.toInt()) {
            0 -> SuspendingCall(suspendFunction, input, completion, 0)
            else -> SuspendingCall(suspendFunction, input, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        val completion = p2 as TaskContinuation
        return when (tag.toInt()) {
            0 -> (create(scope, completion) as SuspendingCall).invokeSuspend(Unit)
            else -> (create(scope, completion) as SuspendingCall).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (tag.toInt()) {
            0 -> {
                var outcome = result
                if (resumed) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    resumed = true
                    outcome = suspendFunction.process(input, 0, this)
                    // When process suspends, the marker goes back to the caller and this object is
                    // later resumed with the result.
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                outcome
            }
            else -> {
                var outcome = result
                if (resumed) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    resumed = true
                    // Whatever process returns, the suspension marker included, is returned
                    // unchanged.
                    outcome = suspendFunction.process(input, 1, this)
                }
                outcome
            }
        }
    }
}
