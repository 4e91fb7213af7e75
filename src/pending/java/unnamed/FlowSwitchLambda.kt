/*
 * Produces a suspending step that takes a collector, an input value and a continuation, builds one
 * flow chosen by variant, and forwards all of that flow's output into the collector. invoke makes
 * a fresh instance for each call and runs it. invokeSuspend works in two visits: the first builds
 * the flow and starts collecting, and the second, after a resume, only checks the delivered
 * result. Variant 0 maps a ViewEvent and variant 1 a ViewAction through the model's transport; any
 * other variant turns an optional CalendarOddsConfig into a cached odds flow or an empty one.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The variant is fixed for each instance and is read on every call; any value other than 0 or 1
 * takes the third path.
 */
class FlowSwitchLambda(val variant: Byte, val viewModel: ScreenModel, completion: Continuation<Any?>?):
    SuspendLambdaBase(3, completion), TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * Set just before collection starts, so a later invokeSuspend call is treated as a resume
     * rather than a new start.
     */
    var started: Boolean = false
    var scope: FlowEmitter? = null
    var value: Any? = null

    /**
     * p1 must be a FlowEmitter and p3 a Continuation, or the casts throw; p2 stays untyped until
     * invokeSuspend casts it by variant. Creating a new instance per call keeps scope and value
     * from being shared between overlapping calls.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val v = variant.toInt()
        val vm = viewModel
        val collector = p1 as FlowEmitter
        val continuation = p3 as Continuation<Any?>
        when (v) {
            0 -> {
                val lambda = FlowSwitchLambda(0, vm, continuation)
                lambda.scope = collector
                lambda.value = p2
                val outcome = lambda.invokeSuspend(Unit)
                return outcome
            }
            1 -> {
                val lambda = FlowSwitchLambda(1, vm, continuation)
                lambda.scope = collector
                lambda.value = p2
                val outcome = lambda.invokeSuspend(Unit)
                return outcome
            }
            else -> {
                val lambda = FlowSwitchLambda(2, vm, continuation)
                lambda.scope = collector
                lambda.value = p2
                val outcome = lambda.invokeSuspend(Unit)
                return outcome
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val v = variant.toInt()
        val vm = viewModel
        val wasStarted = started
        val collector = scope
        val input = value
        val suspended = COROUTINE_SUSPENDED
        when (v) {
            0 -> {
                if (!wasStarted) {
                    // Rethrows if the coroutine was started with a failed result, before any flow
                    // is built.
                    Results.throwIfFailed(result)
                    val event = input as ViewEvent
                    val transport = vm.transport
                    val flow = EventFlowMapper(transport, event, 2)
                    // Both fields are cleared before the possible suspension, so the instance does
                    // not hold on to the collector and input while it waits.
                    this.scope = null
                    this.value = null
                    started = true
                    val emitted = ComposeContent.collectFlow(collector, flow, this)
                    // When collection suspends, this instance is the continuation that was passed
                    // in, so it is called again later with started already true.
                    if (emitted == suspended) return suspended
                } else if (wasStarted) {
                    // On resume, a failure from the collection is rethrown here; otherwise the
                    // step ends with Unit.
                    Results.throwIfFailed(result)
                } else
                    Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return Unit
            }
            1 -> {
                if (!wasStarted) {
                    Results.throwIfFailed(result)
                    val action = input as ViewAction
                    val transport = vm.transport
                    val flow = EventFlowMapper(transport, action, 3)
                    this.scope = null
                    this.value = null
                    started = true
                    val emitted = ComposeContent.collectFlow(collector, flow, this)
                    if (emitted == suspended) return suspended
                } else if (wasStarted) {
                    Results.throwIfFailed(result)
                } else
                    Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return Unit
            }
            else -> {
                if (!wasStarted) {
                    Results.throwIfFailed(result)
                    val config = input as CalendarOddsConfig?
                    val flow = if (config == null)
                        DataFlow(EmptySource.instance, 6)
                    else {
                        val oddsFlow = vm.let { model ->
                            val repository = model.repository
                            val provider = config.provider
                            val beforeKickoffOnly = config.beforeKickoffOnly
                            // Only provider and beforeKickoffOnly are taken from the config; no
                            // other config field plays any part in the key.
                            val key = TripleValue(repository, provider, beforeKickoffOnly)
                            val cache = (model.delegate.getContainer().cache.value as MemoizingCache)
                            val created = ChangedFlagsUtil.createFlow(model, cache, key, null, null, FlowTransforms.DEFAULT, 28)
                            created
                        }
                        SampledFlowCollect(oddsFlow, 1)
                    }
                    this.scope = null
                    this.value = null
                    started = true
                    val emitted = ComposeContent.collectFlow(collector, flow, this)
                    if (emitted == suspended) return suspended
                } else if (wasStarted) {
                    Results.throwIfFailed(result)
                } else
                    Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return Unit
            }
        }
    }
}
