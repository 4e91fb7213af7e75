/*
 * Collects one PlayerContent stream into a Controller as a resumable suspend block, with the
 * stream chosen by phase: 0 is the state stream through a FlowAdapter, 1 is the events, and 2 or
 * above is the updates. As in other suspend blocks, invoke builds a fresh copy via create and runs
 * it. The invoked flag stops a resumption from restarting the collection. Only phase 0 finishes
 * with Unit; the other phases treat a return from collect as an error.
 */
package unnamed

/**
 * Suspend block that collects one of the [PlayerContent] streams into the [collector];
 * [phase] selects which stream.
 */
class EventCollectorCoroutine(
    @JvmField val scope: PlayerContent,
    @JvmField val collector: Controller,
    completion: CoroutineContinuation?,
    @JvmField val phase: Byte
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var invoked: Boolean = false

    /**
     * Any phase above 1 becomes 2, keeping the same scope and collector.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation =
        when (phase.toInt()) {
            0 -> EventCollectorCoroutine(scope, collector, completion, 0)
            1 -> EventCollectorCoroutine(scope, collector, completion, 1)
            else -> EventCollectorCoroutine(scope, collector, completion, 2)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as LaunchScope, completion as CoroutineContinuation) as EventCollectorCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        when (phase.toInt()) {
            0 -> {
                ResultChecks.throwIfFailure(result)
                if (!invoked) {
                    val state = scope.stateSource().state
                    val source = FlowAdapter(state, 18)
                    val action = ControllerAction(collector, null, 5)
                    invoked = true
                    // Invoked is set before collect, so a resumption after the collection ends
                    // goes straight to Unit.
                    if (Flows.collect(source, action, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                ResultChecks.throwIfFailure(result)
                if (!invoked) {
                    val events = scope.eventSource().events
                    val handler = ControllerHandler(collector, null, 1)
                    invoked = true
                    if (Flows.collect(events, handler, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only after collect of the events returns or resumes; the message says
                // such a stream never completes, and the null return follows only if illegalState
                // itself returns.
                Errors.illegalState("SharedFlow never completes, this call should never return.")
                return null
            }
            else -> {
                ResultChecks.throwIfFailure(result)
                if (!invoked) {
                    // The cast throws if updates is not a StateStream.
                    val updates = scope.updateSource().updates as StateStream
                    val handler = ControllerHandler(collector, null, 2)
                    invoked = true
                    if (Flows.collect(updates, handler, this) === suspended) {
                        return suspended
                    }
                }
                Errors.illegalState("SharedFlow never completes, this call should never return.")
                return null
            }
        }
    }
}
