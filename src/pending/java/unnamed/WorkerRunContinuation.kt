/*
 * Holds ten coroutine bodies, indices 0 to 9, behind one suspend-lambda class: caseIndex picks the
 * body, and the fields value, first, second and third carry its inputs. Each constructor fixes
 * where its inputs land, and create rebuilds a fresh copy from those same fields. invoke casts its
 * receiver by index, calls create and starts invokeSuspend, which dispatches to the matching
 * runCase method. On the first pass a body throws on a failed result, sets started and makes at
 * most one suspending call. A later resumption checks the result and runs only the tail.
 */
package unnamed

import android.os.Build
import android.os.Bundle

import androidx.work.CoroutineWorker

import java.util.UUID
import java.util.concurrent.CancellationException

import kotlin.Unit

class WorkerRunContinuation : SuspendLambda3, Function2<Any?, Any?, Any?> {
    // Set once the body has suspended; a resumption only finishes the tail.
    @JvmField var started: Boolean = false

    // Selects which of the merged coroutine bodies runs.
    @JvmField val caseIndex: Byte
    /**
     * Per-case input: the receiver from create for cases 1, 3 and 7, the request for case 6, and
     * for case 5 the span kept across suspension.
     */
    @JvmField var value: Any? = null
    /**
     * first and second are fixed at construction, while third and value may be rewritten by a body
     * before it suspends, as cases 1, 5 and 6 do.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField var third: Any? = null

    /**
     * Builds the default body (index 9): first is the listener name logged by runDefault, value
     * the FailureNotifier, and second and third the arguments passed to it.
     */
    constructor(
        text: String,
        value: Any?,
        completion: Continuation<Any?>?,
        ads: ads_mobile_sdk.pu0,
        failure: AdLoadFailure,
    ) : super(2, completion) {
        caseIndex = 9
        first = text
        this.value = value
        second = ads
        third = failure
    }

    /**
     * Generic form for cases 1, 3, 5 and 7, whose value is filled in later: with the receiver for
     * 1, 3 and 7, and with the span for 5.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Byte,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Generic form for cases 0, 4 and 8, where value is an input from the start.
     */
    constructor(
        value: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Byte,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.value = value
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Case 6 keeps the request in value, and runCase6 moves it to third before suspending.
     */
    constructor(
        completion: Continuation<Any?>?,
        request: PendingRequest,
        ads: ads_mobile_sdk.sb,
        set: Set<*>,
    ) : super(2, completion) {
        caseIndex = 6
        value = request
        first = ads
        second = set
    }

    /**
     * Case 2 stores its inputs out of parameter order: second is the flag read first, value the
     * state holding the load result, first the presenter, third the owner.
     */
    constructor(
        flagState: MutableState<*>,
        loadState: State<*>,
        presenter: AdPresenter<*, *>,
        owner: CoroutineOwner,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 2
        second = flagState
        value = loadState
        first = presenter
        third = owner
    }

    /**
     * Each branch casts the stored fields back to the types its body expects, so a copy starts
     * with started false. Example: for index 7 the copy gets first, second and third, and value
     * becomes receiver, which runCase7 then reads as the service.
     */
    override fun create(receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (caseIndex.toInt()) {
            0 -> WorkerRunContinuation(
                value, first as AnimationController, second as MutableState<*>,
                third as MutableState<*>, completion, 0
            )
            // Cases 1, 3 and 7 keep the lambda's receiver in value, and the other cases ignore it.
            1 -> {
                val next = WorkerRunContinuation(first as Flow<Any?>, second as StateCollector, third, completion, 1)
                next.value = receiver
                next
            }
            2 -> WorkerRunContinuation(
                second as MutableState<*>, value as State<*>, first as AdPresenter<*, *>,
                third as CoroutineOwner, completion
            )
            3 -> {
                val next = WorkerRunContinuation(
                    first as Job, second as LaunchOwner, third as Function2<*, *, *>, completion, 3
                )
                next.value = receiver
                next
            }
            4 -> WorkerRunContinuation(
                value as ValueRef?, first as WorkerTask, second as CoroutineOwner,
                third as TimeoutHandle, completion, 4
            )
            5 -> WorkerRunContinuation(
                first as String, second as CoroutineWorker, third as Function1<*, *>, completion, 5
            )
            6 -> WorkerRunContinuation(completion, value as PendingRequest, first as ads_mobile_sdk.sb, second as Set<*>)
            7 -> {
                val next = WorkerRunContinuation(first as String, second as String, third as UUID, completion, 7)
                next.value = receiver
                next
            }
            8 -> WorkerRunContinuation(
                value as ads_mobile_sdk.zm0, first as ads_mobile_sdk.rm0, second as Bundle,
                third as String, completion, 8
            )
            else -> WorkerRunContinuation(
                first as String, value, completion, second as ads_mobile_sdk.pu0, third as AdLoadFailure
            )
        }

    /**
     * The receiver is cast by index: SharingCommand for case 1, the service type read by runCase7
     * for case 7, and CoroutineScope2 otherwise. A mismatched receiver throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex.toInt()) {
        1 -> (create(p1 as SharingCommand, p2 as Continuation<Any?>) as WorkerRunContinuation).invokeSuspend(Unit)
        7 -> (create(p1 as ads_mobile_sdk.re1, p2 as Continuation<Any?>) as WorkerRunContinuation).invokeSuspend(Unit)
        else -> (create(p1 as CoroutineScope2, p2 as Continuation<Any?>) as WorkerRunContinuation).invokeSuspend(Unit)
    }


    override fun invokeSuspend(result: Any?): Any? = when (caseIndex.toInt()) {
        0 -> runCase0(result)
        1 -> runCase1(result)
        2 -> runCase2(result)
        3 -> runCase3(result)
        4 -> runCase4(result)
        5 -> runCase5(result)
        6 -> runCase6(result)
        7 -> runCase7(result)
        8 -> runCase8(result)
        else -> runDefault(result)
    }
    /**
     * Raises the resume-before-invoke error when a body is resumed without having run its first
     * pass.
     */
    private fun checkResumed() {
        if (!started) ChaCha20Poly1305ProtoSerialization.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
    }

    /**
     * Animates controller toward value, then passes the controller's current value to the callback
     * in third, if there is one. If value already equals valueState at the start, the body returns
     * Unit and the callback is not called.
     */
    private fun runCase0(result: Any?): Any? {
        val controller = first as AnimationController
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            checkResumed()
            AppHelpers2.throwIfFailed(result)
        } else {
            AppHelpers2.throwIfFailed(result)
            if (value == controller.valueState.getValue()) return Unit
            val state = second as MutableState<*>
            val spec = AnimationDefaults.defaultSpec
            val target = state.getValue() as AnimationSpec2
            started = true
            if (AnimationController.animate(controller, value, target, null, this, 12) === suspended) {
                return suspended
            }
        }
        // Reached both after an animate call that did not suspend and after resumption, so the
        // callback is read from third at that moment.
        val callback = third as MutableState<*>
        val defaultSpec = AnimationDefaults.defaultSpec
        val onChange = callback.getValue() as Function1<Any?, Any?>?
        onChange?.invoke(controller.currentValue())
        return Unit
    }

    private fun runCase1(result: Any?): Any? {
        val collector = second as StateCollector
        val command = value as SharingCommand?
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            checkResumed()
            AppHelpers2.throwIfFailed(result)
        } else {
            AppHelpers2.throwIfFailed(result)
            when (command) {
                // Clears value, then collects the flow in first into the collector; the body ends
                // only when collection ends.
                SharingCommand.START -> {
                    val flow = first as Flow<Any?>
                    value = null
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                SharingCommand.STOP -> Unit
                // third is the replay value. With the NO_VALUE marker, resetReplayCache runs and
                // nothing is emitted; any other value is offered through tryEmit.
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                    val replayValue = third
                    if (replayValue === NoValueMarker.NO_VALUE) collector.resetReplayCache() else collector.tryEmit(replayValue)
                }
                else -> {
                    ErrorReporter3.unexpectedBranch()
                    return null
                }
            }
        }
        return Unit
    }

    private fun runCase2(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            checkResumed()
            AppHelpers2.throwIfFailed(result)
        } else {
            AppHelpers2.throwIfFailed(result)
            // Nothing happens unless the flag in second is true and the state in value holds a
            // Loaded result.
            val flag = (second as MutableState<*>).getValue() as Boolean
            if (flag) {
                val value = (this.value as State<*>).getValue() as LazyItemScope?
                val presenter = first as AdPresenter<*, *>
                val owner = third as CoroutineOwner
                if (value is Loaded<*>) {
                    val match = value.value as Match
                    // The loader gets a new LoadHandler and the converted, wrapped match as its
                    // items before load starts.
                    val loader = presenter.holder.loader as ContentLoader
                    val handler = LoadHandler()
                    loader.handler = handler
                    val items = AppUtils3.wrap(ComposeUtils5.convert(match))
                    loader.items = items
                    started = true
                    if (loader.load(owner, this) === suspended) {
                        return suspended
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Builds a LauncherBlock from the job, owner, receiver scope and block, and runs it on the
     * dispatcher held by DispatcherHolder; the body finishes when runWith does.
     */
    private fun runCase3(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            checkResumed()
            AppHelpers2.throwIfFailed(result)
        } else {
            AppHelpers2.throwIfFailed(result)
            val scope = value as CoroutineScope2?
            val defaults = Defaults2.DEFAULT_VALUE
            val dispatcher = DispatcherHolder.instance.dispatcher
            val block = LauncherBlock(
                first as Job, second as LaunchOwner,
                scope, third as Function2<Any?, Any?, Any?>, null
            )
            started = true
            if (CoroutineLauncher2.runWith(dispatcher, block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Once task.run has been entered, the handle in third is released on every exit: a normal end,
     * a throw from run, or a failed resume. A suspension leaves it held until resumption.
     */
    private fun runCase4(result: Any?): Any? {
        val handle = third as TimeoutHandle
        val owner = second as CoroutineOwner
        val task = first as WorkerTask
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            checkResumed()
            try {
                AppHelpers2.throwIfFailed(result)
            } catch (e: Throwable) {
                owner.tracker().release(handle)
                throw e
            }
        } else {
            AppHelpers2.throwIfFailed(result)
            // If the reference in value holds a progress element, its progress is set from the
            // task's state before the run.
            val progress = (value as ValueRef).element as TaskProgress?
            if (progress != null) {
                progress.progress = ProgressMapper.map(task.state)
            }
            try {
                started = true
                if (task.run(this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                owner.tracker().release(handle)
                throw e
            }
        }
        owner.tracker().release(handle)
        return Unit
    }

    /**
     * Wraps the work block in third in a tracing span named after the worker. The span is kept in
     * value so the resumed pass finds the same one, and span.m runs on every exit except
     * suspension.
     */
    private fun runCase5(result: Any?): Any? {
        val worker = second as CoroutineWorker
        val workerName = first as String
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val resumed = started
        var outcome = result
        val span: io.sentry.p1
        if (resumed) {
            checkResumed()
            span = value as io.sentry.r1
        } else {
            AppHelpers2.throwIfFailed(result)
            // The trace label is "worker:" plus the name, so a worker named sync gives
            // worker:sync.
            WorkerTrace.begin("worker:" + workerName)
            val options = io.sentry.u7()
            options.b = io.sentry.i4.ON
            options.h = DurationUtils.toMillis(WorkerTracing.TIMEOUT)
            span = io.sentry.t4.d().s(io.sentry.t7(workerName, "worker"), options)
            span.e("run_attempt", worker.b.d.toString())
        }
        var workResult: WorkResult? = null
        try {
            // On resumption, outcome is the block's result; a failure is rethrown into the catches
            // below so the span still records it.
            if (resumed) {
                AppHelpers2.throwIfFailed(outcome)
            } else {
                val block = third as Function1<Continuation<Any?>, Any?>
                value = span
                started = true
                val next = block.invoke(this)
                if (next === suspended) {
                    return suspended
                }
                outcome = next
            }
            // WorkSuccess maps to OK, WorkRetry to UNAVAILABLE, and any other result, including
            // null, to INTERNAL_ERROR.
            workResult = outcome as WorkResult?
            span.a(
                when (workResult) {
                    is WorkSuccess -> io.sentry.p7.OK
                    is WorkRetry -> io.sentry.p7.UNAVAILABLE
                    else -> io.sentry.p7.INTERNAL_ERROR
                }
            )
        } catch (e: CancellationException) {
            // Cancellation is marked ABORTED, and on API 31 or later a stop_reason from the worker
            // is attached before the exception is rethrown.
            try {
                span.a(io.sentry.p7.ABORTED)
                if (Build.VERSION.SDK_INT >= 31) {
                    span.e("stop_reason", WorkerTracing.stopReason(worker))
                }
                throw e
            } finally {
                span.m()
            }
        } catch (e: Throwable) {
            // Any other failure is passed to span.h, marked INTERNAL_ERROR and rethrown.
            try {
                span.h(e)
                span.a(io.sentry.p7.INTERNAL_ERROR)
                throw e
            } finally {
                span.m()
            }
        }
        span.m()
        // Returns the work result, which may be null.
        return workResult
    }

    /**
     * The request moves from value to third before the suspending call, and the resume path reads
     * it from third.
     */
    private fun runCase6(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val request: PendingRequest
        var outcome = result
        if (started) {
            checkResumed()
            request = third as PendingRequest
            AppHelpers2.throwIfFailed(result)
        } else {
            AppHelpers2.throwIfFailed(result)
            request = value as PendingRequest
            val ads = first as ads_mobile_sdk.sb
            val set = second as Set<*>
            third = request
            started = true
            val next = ads_mobile_sdk.sb.a(ads, set, this)
            if (next === suspended) {
                return suspended
            }
            outcome = next
        }
        // The status resumes the request's own continuation, after the scope has been marked
        // RECEIVED and then RESUMED.
        val status = outcome as RequestStatus
        val scope = request.scope
        ScopeTracker.enter(scope, RequestStage.RECEIVED)
        val scopeName = ScopeTracker.name(scope)
        // When logging is on, it prints a fixed prefix, the scope name and the described status.
        if (DebugFlags.LOGGING) {
            val line = Logger3.concat("\ud83c\udf9f\ufe0f ", scopeName, ": ", "Status: " + StatusFormatter.describe(status))
            println(line)
        }
        val stage = RequestStage.RESUMED
        ScopeTracker.update(scope, ScopeTracker.name(scope), stage)
        val continuation = request.continuation
        val results = ResumeResults.factory
        continuation.resumeWith(status)
        return Unit
    }

    /**
     * Returns whatever the call gives, either the suspension marker or its direct result. On
     * resumption, the incoming result is returned as it is once it is known not to be a failure.
     */
    private fun runCase7(result: Any?): Any? {
        if (started) {
            checkResumed()
            AppHelpers2.throwIfFailed(result)
            return result
        }
        AppHelpers2.throwIfFailed(result)
        val service = value as ads_mobile_sdk.re1
        val firstText = first as String
        val secondText = second as String
        val uuid = third as UUID
        started = true
        return ads_mobile_sdk.re1.a(service, firstText, secondText, uuid, this)
    }

    /**
     * Passes the a field of value, together with first, second and third, to one suspending call,
     * and returns Unit when that call ends.
     */
    private fun runCase8(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            checkResumed()
            AppHelpers2.throwIfFailed(result)
        } else {
            AppHelpers2.throwIfFailed(result)
            val cache = (value as ads_mobile_sdk.zm0).a
            val request = first as ads_mobile_sdk.rm0
            val bundle = second as Bundle
            val text = third as String
            started = true
            if (ads_mobile_sdk.um0.a(cache, request, bundle, text) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Logs the listener name in first, then calls notifyFailure on the notifier in value with
     * second and third.
     */
    private fun runDefault(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            checkResumed()
            AppHelpers2.throwIfFailed(result)
        } else {
            AppHelpers2.throwIfFailed(result)
            val logger = ads_mobile_sdk.mu0.a
            Logger3.log("Invoking function [onAdFailedToLoad] on listener [", first as String, "]", null)
            val notifier = value as FailureNotifier
            val ads = second as ads_mobile_sdk.pu0
            val failure = third as AdLoadFailure
            started = true
            if (notifier.notifyFailure(ads, failure, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
