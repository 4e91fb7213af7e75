/*
 * Runs a suspend block as an explicit coroutine state machine in three variants chosen by type.
 * Calling invoke creates a fresh runner bound to the pipeline receiver and the caller's
 * continuation, then drives it through invokeSuspend. The label field records where to resume, and
 * scope carries the pipeline across suspensions. Types 0 and 1 run the rest of the pipeline; on
 * failure they pass block a request built from the pipeline context plus the error, and rethrow
 * whatever throwable it returns. Type 2 runs block as a transformer on the current subject and
 * continues the pipeline with a non-null result.
 */
package unnamed

class SuspendBlockRunner(
    val type: Byte,
    completion: CoroutineFrame?,
    val block: FunctionBase
) : SuspendBlockBase(3, completion), TriFunction {

    /**
     * Resume point from 0 to 2; any other value reaches the illegal-state branch.
     */
    var label: Byte = 0
    /**
     * Holds the pipeline across a suspension: invokeSuspend copies it into a local on entry, so it
     * must be set before any call that may suspend and resume into a step that still needs it.
     */
    var scope: PipelineScope? = null

    /**
     * The receiver instance acts only as a template. Each call gets a new runner starting at label
     * 0, so repeated calls share no step state, and the value argument is ignored.
     */
    override fun invoke(receiver: Any?, value: Any?, completion: Any?): Any? {
        val pipeline = receiver as PipelineScope
        // Types 0 and 1 treat block as the error handler, and type 2 treats it as a
        // SubjectTransformer; a block of the wrong kind fails the cast here with
        // ClassCastException.
        val next = when (type.toInt()) {
            0 -> SuspendBlockRunner(0, completion as CoroutineFrame?, block as TriFunction)
            1 -> SuspendBlockRunner(1, completion as CoroutineFrame?, block as TriFunction)
            else -> SuspendBlockRunner(2, completion as CoroutineFrame?, block as SubjectTransformer)
        }
        next.scope = pipeline
        // Starts at step 0 and returns COROUTINE_SUSPENDED if something downstream suspended,
        // otherwise the final result.
        return next.invokeSuspend(Unit)
    }

    // Steps: 0 = start, 1 = resumed after the first suspending call, 2 = resumed after the second one.
    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val pipeline = scope
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        when (type.toInt()) {
            0 -> {
                // Steps 0 and 1 end either by returning Unit or by catching an error, and only a
                // caught error falls through to the handler call below; step 2 is the resumption
                // carrying the handler's result.
                if (label.toInt() != 2) {
                    val error: Throwable = when (label.toInt()) {
                        0 -> {
                            // The start value carries no data; this only throws if the runner was
                            // resumed with a failure.
                            ResultChecks.throwOnFailure(outcome)
                            try {
                                scope = pipeline
                                label = 1
                                // proceed gets this runner as its continuation, so if it suspends,
                                // the pipeline's outcome arrives later at step 1.
                                if (pipeline!!.proceed(this) === suspended) {
                                    return suspended
                                }
                                return Unit
                            } catch (e: Throwable) {
                                e
                            }
                        }
                        1 -> try {
                            // A failed resumption rethrows here and is caught, so asynchronous
                            // pipeline failures reach the handler the same way synchronous ones
                            // do.
                            ResultChecks.throwOnFailure(outcome)
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // let the handler decide whether the failure is rethrown
                    val handler = block as TriFunction
                    // For example, if proceed throws an IllegalStateException, the handler gets
                    // the request built from the CallRequestBuilder plus that exception; returning
                    // null ends normally, and returning the exception rethrows it.
                    val request = (pipeline!!.context as CallRequestBuilder).build()
                    // The pipeline is not used after the handler, so the reference is dropped
                    // before the call that may suspend.
                    scope = null
                    label = 2
                    outcome = handler.invoke(request, error, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                }
                // The handler's result must be a throwable to rethrow or null; any other non-null
                // value fails this cast.
                val thrown = outcome as Throwable?
                if (thrown != null) {
                    throw thrown
                }
                return Unit
            }
            1 -> {
                if (label.toInt() != 2) {
                    val error: Throwable = when (label.toInt()) {
                        0 -> {
                            ResultChecks.throwOnFailure(outcome)
                            try {
                                scope = pipeline
                                label = 1
                                if (pipeline!!.proceed(this) === suspended) {
                                    return suspended
                                }
                                return Unit
                            } catch (e: Throwable) {
                                e
                            }
                        }
                        1 -> try {
                            ResultChecks.throwOnFailure(outcome)
                            return Unit
                        } catch (e: Throwable) {
                            e
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // let the handler decide whether the failure is rethrown
                    val handler = block as TriFunction
                    // Same flow as type 0, except the request wraps the ClientCall context
                    // directly instead of being built from a builder.
                    val call = pipeline!!.context as ClientCall
                    @Suppress("UNUSED_VARIABLE")
                    val marker = RequestValidation.marker
                    val request = ClientCallRequest(call)
                    scope = null
                    label = 2
                    outcome = handler.invoke(request, error, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                }
                val thrown = outcome as Throwable?
                if (thrown != null) {
                    throw thrown
                }
                return Unit
            }
            else -> {
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val transformer = block as SubjectTransformer
                        val current = pipeline!!
                        val transformScope = TransformScope()
                        val context = current.context
                        val subject = current.subject()
                        // The cast allows null, so the transformer may receive no expected type.
                        val expectedType =
                            (current.context as ClientCall).attributes.get(CallKeys.expectedType) as ExpectedType?
                        scope = current
                        label = 1
                        // If the transformer suspends, it later resumes this runner at step 1 with
                        // its result.
                        outcome = transformer.transform(transformScope, context, subject, expectedType, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // Resumed after the transformer, so the outcome is the transform result; a
                    // failure is rethrown first.
                    1 -> ResultChecks.throwOnFailure(outcome)
                    2 -> {
                        // Resumed after proceedWith, so only finishing remains.
                        ResultChecks.throwOnFailure(outcome)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // continue the pipeline with the transformed subject, if there is one
                val transformed = outcome as TransformResult?
                if (transformed != null) {
                    // A null transform result ends the block without calling proceedWith; a
                    // non-null result is passed on, and a suspension there resumes at step 2.
                    scope = null
                    label = 2
                    if (pipeline!!.proceedWith(this, transformed) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

}
