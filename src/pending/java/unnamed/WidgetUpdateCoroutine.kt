/*
 * Runs one of ten suspend bodies, picked by kind, each as a resumable state machine. Before each
 * suspending call a body stores its next resume point in state and returns the suspended marker if
 * the callee suspends; on resumption invokeSuspend re-enters the same body and jumps by state.
 * create builds a fresh instance with state 0 for each invocation, and invoke starts it with Unit.
 * slot holds a body's starting input and is then reused to keep values alive across suspensions,
 * such as a pending task in kind 3, the scope in kind 5 or the loader in kind 8.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.webkit.WebResourceRequest
import androidx.glance.appwidget.AsyncRequestWorker
import ads_mobile_sdk.ao
import ads_mobile_sdk.iy0
import ads_mobile_sdk.jr0
import ads_mobile_sdk.m72
import ads_mobile_sdk.w62
import ads_mobile_sdk.yu
import ads_mobile_sdk.z03
import com.zenromex.widget.TeamWidgetProvider

/**
 * Several suspend lambdas merged into one class; [kind] selects the body that runs,
 * [state] is the resume point inside that body.
 */
class WidgetUpdateCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the chosen body; 0 means not yet started. Any value a body's when does
     * not handle ends in illegalState with the resume-before-invoke message.
     */
    @JvmField var state: Byte = 0
    /**
     * Fixed at construction and read by create, invoke and invokeSuspend alike; any value above 8
     * falls into the last branch, which is the Uri body.
     */
    @JvmField val kind: Byte
    /**
     * The object the body works on. Each body casts it to its own type, so pairing a kind with the
     * wrong captured object throws ClassCastException on first use.
     */
    @JvmField val captured: Any?
    @JvmField var slot: Any?

    constructor(slot: Any?, captured: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.slot = slot
        this.captured = captured
    }

    /**
     * Leaves slot null. create fills it from the invocation value for kinds 1, 3 and 5, and kind 8
     * does not read slot until it has stored the loader there itself.
     */
    constructor(captured: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.captured = captured
        this.slot = null
    }

    /**
     * Always returns a new instance, so a finished or suspended instance is never reused. For
     * kinds 1, 3 and 5 the value argument becomes slot, and those bodies later cast it to
     * CoroutineScopeHandle. For the other kinds the value is ignored and this instance's slot is
     * carried over.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> WidgetUpdateCoroutine(slot as FlowOwner, captured as ValueConsumer, completion, 0)
            1 -> {
                val coroutine = WidgetUpdateCoroutine(captured as AsyncRequestWorker, completion, 1)
                coroutine.slot = value
                coroutine
            }
            2 -> WidgetUpdateCoroutine(slot as JobHandle?, captured as CursorBlinkState, completion, 2)
            3 -> {
                val coroutine = WidgetUpdateCoroutine(captured as ParallelLoader, completion, 3)
                coroutine.slot = value
                coroutine
            }
            4 -> WidgetUpdateCoroutine(slot as JobHandle?, captured as CountedWork, completion, 4)
            5 -> {
                val coroutine = WidgetUpdateCoroutine(captured as EventProcessor, completion, 5)
                coroutine.slot = value
                coroutine
            }
            6 -> WidgetUpdateCoroutine(slot as JobHandle?, captured as PendingWork, completion, 6)
            7 -> WidgetUpdateCoroutine(slot as iy0, captured as WebResourceRequest, completion, 7)
            8 -> WidgetUpdateCoroutine(captured as w62, completion, 8)
            else -> WidgetUpdateCoroutine(slot as iy0, captured as Uri, completion, 9)
        }
    }

    /**
     * Kinds 0 to 6 go through create so that p1 can reach slot; kinds 7 to 9 build the instance
     * directly and ignore p1. The return value is either the body's result or the suspended
     * marker, which tells the caller that completion will arrive later.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0, 1, 2, 3, 4, 5, 6 ->
                (create(p1, p2 as CoroutineContinuation) as WidgetUpdateCoroutine).invokeSuspend(Unit)
            7 -> WidgetUpdateCoroutine(slot as iy0, captured as WebResourceRequest, p2 as CoroutineContinuation, 7)
                .invokeSuspend(Unit)
            8 -> WidgetUpdateCoroutine(captured as w62, p2 as CoroutineContinuation, 8).invokeSuspend(Unit)
            else -> WidgetUpdateCoroutine(slot as iy0, captured as Uri, p2 as CoroutineContinuation, 9)
                .invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Compared by identity after every suspending call to tell "suspended" apart from a real
        // result.
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Kind 0 waits one frame, then collects the owner's active flow. That collection is
            // never expected to finish normally, so returning from it leads to Unreachable.fail.
            0 -> {
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val frameAction = FrameAction(7)
                        // state is set before the call so that a later resumption lands in branch
                        // 1, after the frame wait.
                        state = 1
                        if (FrameClocks.from(context).withFrame(this, FrameActionWrapper(frameAction, 6)) === suspended) {
                            return suspended
                        }
                    }
                    // Resumed after the frame; execution falls through to the flow collection
                    // below.
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        Unreachable.fail()
                        return null
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // With no active flow the body ends with Unit and collects nothing.
                val flow = (slot as FlowOwner).activeFlow() ?: return Unit
                val collector = CollectorAdapter(captured as ValueConsumer, 1)
                // A resume in state 2 means collect returned, which the branch above treats as
                // impossible.
                state = 2
                if (StateSourceImpl.collect(flow as StateSourceImpl, collector, this) === suspended) {
                    return suspended
                }
                Unreachable.fail()
                return null
            }
            // Kind 1 handles a widget work request, testing its sub-requests in the order update,
            // delete, lambda, action, refresh, options, so only the first one present runs. Each
            // path that neither throws nor fails ends in WorkResults.success(), including a
            // request with none of these parts.
            1 -> {
                val worker = captured as AsyncRequestWorker
                // These are re-read from the worker on every entry, including resumptions, because
                // they live in locals that do not survive a suspension.
                val context: Context = worker.a
                val request = worker.h
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = slot as CoroutineScopeHandle
                        if (request.hasUpdateRequest()) {
                            val update = request.updateRequest()
                            // The provider is built by reflection through a no-arg constructor.
                            // Class.forName throws for an unknown name, while a class that is not
                            // a TeamWidgetProvider gives null through as?, which skips the step
                            // silently and still reports success.
                            val provider = Class.forName(update.className()).getDeclaredConstructor()
                                .newInstance() as? TeamWidgetProvider
                            if (provider != null) {
                                val widgetIds = update.widgetIds().toIntArray()
                                state = 1
                                if (provider.onUpdateWidgets(scope, context, widgetIds, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else if (request.hasDeleteRequest()) {
                            val delete = request.deleteRequest()
                            val provider = Class.forName(delete.className()).getDeclaredConstructor()
                                .newInstance() as? TeamWidgetProvider
                            if (provider != null) {
                                val widgetIds = delete.widgetIds().toIntArray()
                                state = 2
                                if (provider.onDeleteWidgets(scope, context, widgetIds, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else if (request.hasLambdaRequest()) {
                            val lambda = request.lambdaRequest()
                            val provider = Class.forName(lambda.className()).getDeclaredConstructor()
                                .newInstance() as? TeamWidgetProvider
                            if (provider != null) {
                                val widgetId = lambda.widgetId()
                                val actionKey = lambda.actionKey()
                                state = 3
                                // The scope is attached to the provider before the lambda runs;
                                // the options path below does the same before applyOptions.
                                provider.attachScope(scope, context)
                                val outcome = LambdaRunner.runLambda(provider.widget, context, widgetId, actionKey, this)
                                if (outcome === suspended) {
                                    return suspended
                                }
                            }
                        } else if (request.hasActionRequest()) {
                            // The callback parameters arrive as raw bytes and are rebuilt into a
                            // Bundle. With size 0 the shared empty array is used and nothing is
                            // allocated; with size 12, a 12-byte array is filled by copyTo and all
                            // 12 bytes are unmarshalled.
                            val action = request.actionRequest()
                            val callbackClassName = action.callbackClassName()
                            val parameters = action.parameters()
                            val size = parameters.size()
                            val bytes: ByteArray
                            if (size == 0) {
                                bytes = EmptyArrays.EMPTY_BYTES
                            } else {
                                bytes = ByteArray(size)
                                parameters.copyTo(bytes, size)
                            }
                            val parcel = Parcel.obtain()
                            parcel.unmarshall(bytes, 0, bytes.size)
                            // unmarshall leaves the parcel's position at the end of the data, so
                            // it must be rewound to 0 or createFromParcel would read nothing.
                            parcel.setDataPosition(0)
                            val bundle = Bundle.CREATOR.createFromParcel(parcel)
                            // The parcel is recycled only after the Bundle has been created from
                            // it.
                            parcel.recycle()
                            state = 4
                            val callbackClass = Class.forName(callbackClassName)
                            // The callback class must implement WidgetActionCallback and have a
                            // no-arg constructor; it is instantiated and passed to
                            // CallbackRunner.checkCallback.
                            if (WidgetActionCallback::class.java.isAssignableFrom(callbackClass)) {
                                val callback = callbackClass.getDeclaredConstructor().newInstance()
                                CallbackRunner.checkCallback(callback)
                                throw NullPointerException()
                            }
                            // A callback class that does not implement the interface stops the
                            // work with this message.
                            Failures.illegalState("Provided class must implement ActionCallback.")
                            return null
                        } else if (request.hasRefreshRequest()) {
                            // A refresh request needs no provider class name and refreshes through
                            // a WidgetRefresher built on the worker's context.
                            val refresher = WidgetRefresher(context)
                            state = 5
                            if (refresher.refreshAll(this) === suspended) {
                                return suspended
                            }
                        } else if (request.hasOptionsRequest()) {
                            // Options are rebuilt into a Bundle in the same way as action
                            // parameters, with the same empty-size shortcut, then passed with the
                            // widget id to the provider's widget.
                            val optionsRequest = request.optionsRequest()
                            val provider = Class.forName(optionsRequest.className()).getDeclaredConstructor()
                                .newInstance() as? TeamWidgetProvider
                            if (provider != null) {
                                val widgetId = optionsRequest.widgetId()
                                val optionsData = optionsRequest.options()
                                val size = optionsData.size()
                                val bytes: ByteArray
                                if (size == 0) {
                                    bytes = EmptyArrays.EMPTY_BYTES
                                } else {
                                    bytes = ByteArray(size)
                                    optionsData.copyTo(bytes, size)
                                }
                                val parcel = Parcel.obtain()
                                parcel.unmarshall(bytes, 0, bytes.size)
                                parcel.setDataPosition(0)
                                val options = Bundle.CREATOR.createFromParcel(parcel)
                                parcel.recycle()
                                state = 6
                                provider.attachScope(scope, context)
                                val outcome = provider.widget.applyOptions(context, widgetId, options, this)
                                if (outcome === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                    // Every sub-request's resume point only checks for failure; its result is
                    // discarded and the work reports success.
                    1, 2, 3, 4, 5, 6 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return WorkResults.success()
            }
            // Kind 2 drives cursor blinking through blink.alpha. It first cancels and joins any
            // previous blink job, so the old loop's alpha writes stop before this one starts. Then
            // it shows the cursor and either waits for cancellation when blinking is off, or
            // alternates every 500 ms: alpha 1 at t=0, 0 at t=500, 1 at t=1000, 0 at t=1500, and
            // so on.
            2 -> {
                val blink = captured as CursorBlinkState
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // slot may be null when no earlier job exists, and then no wait is made.
                        val previous = slot as JobHandle?
                        if (previous != null) {
                            state = 1
                            previous.cancel(null)
                            if (previous.join(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    // Resume points 2 to 4 belong to the try block below; they pass through here
                    // and are handled there.
                    2, 3, 4 -> {}
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // true when resuming right after the visible half of a blink
                    var skipVisibleDelay = false
                    // This dispatch sits inside the try block, so a failure delivered on
                    // resumption, such as cancellation, also reaches the catch that hides the
                    // cursor.
                    when (state.toInt()) {
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            // awaitCancellation only ends by throwing, so a normal resume in state
                            // 2 cannot occur.
                            throw KotlinNothingValueException()
                        }
                        3 -> {
                            ResultChecks.throwOnFailure(result)
                            // A 500 ms visible phase just ended, so the loop starts directly with
                            // the hidden phase.
                            skipVisibleDelay = true
                        }
                        4 -> {
                            ResultChecks.throwOnFailure(result)
                            // A hidden phase just ended, so the cursor is shown and the visible
                            // delay below runs before the loop hides it again.
                            blink.alpha.setValue(1.0f)
                        }
                        else -> {
                            blink.alpha.setValue(1.0f)
                            if (!blink.blinkingEnabled) {
                                state = 2
                                if (CoroutineHelpers.awaitCancellation(this) === suspended) {
                                    return suspended
                                }
                                throw KotlinNothingValueException()
                            }
                        }
                    }
                    // Reached on a fresh start and after a state 4 resume; only a state 3 resume
                    // skips it.
                    if (!skipVisibleDelay) {
                        state = 3
                        if (CoroutineHelpers.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    // The loop has no exit; it ends only when a delay throws, typically on
                    // cancellation.
                    while (true) {
                        blink.alpha.setValue(0.0f)
                        state = 4
                        if (CoroutineHelpers.delay(500L, this) === suspended) {
                            return suspended
                        }
                        blink.alpha.setValue(1.0f)
                        state = 3
                        if (CoroutineHelpers.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Any exit, cancellation included, leaves the cursor hidden, and the exception
                    // is rethrown unchanged.
                    blink.alpha.setValue(0.0f)
                    throw e
                }
            }
            // Kind 3 starts two async loads in the scope from slot before awaiting either, so both
            // run at the same time, then returns them as a Pair. slot holds the scope at start,
            // the second task while the first is awaited, and the first value while the second is
            // awaited.
            3 -> {
                val loader = captured as ParallelLoader
                val first: Any?
                val second: Any?
                if (state.toInt() == 2) {
                    first = slot
                    ResultChecks.throwOnFailure(result)
                    second = result
                } else {
                    val secondTask: DeferredTask
                    when (state.toInt()) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            val scope = slot as CoroutineScopeHandle
                            val firstTask: DeferredValue =
                                CoroutineHelpers.async(scope, null, null, LoadBlock(loader, null, 0), 3)
                            secondTask = CoroutineHelpers.async(scope, null, null, LoadBlock(loader, null, 1), 3)
                            // The second task is kept in slot because locals do not survive the
                            // suspension in await.
                            slot = secondTask
                            state = 1
                            first = firstTask.await(this)
                            if (first === suspended) {
                                return suspended
                            }
                        }
                        // Resuming after the first await: the task is restored from slot and the
                        // awaited value comes from the result.
                        1 -> {
                            secondTask = slot as DeferredTask
                            ResultChecks.throwOnFailure(result)
                            first = result
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    slot = first
                    state = 2
                    second = secondTask.awaitResult(this)
                    if (second === suspended) {
                        return suspended
                    }
                }
                return Pair(first, second)
            }
            // Kind 4 waits for the optional job in slot and then, only if pendingCount is above
            // zero, runs the work on the background dispatcher. With pendingCount 0 it returns
            // Unit at once; with pendingCount 3 it switches context and runs WorkBlock there.
            4 -> {
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val job = slot as JobHandle?
                        if (job != null) {
                            state = 1
                            if (job.join(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val work = captured as CountedWork
                state = 2
                val outcome: Any?
                if (work.pendingCount <= 0) {
                    outcome = Unit
                } else {
                    val switched = CoroutineHelpers.withContext(Dispatching.background, WorkBlock(work, null, 19), this)
                    // Whatever withContext returns, outcome is either Unit or the suspended
                    // marker.
                    outcome = if (switched !== suspended) Unit else switched
                }
                if (outcome === suspended) {
                    return suspended
                }
                return Unit
            }
            // Kind 5 is an event loop. While the scope is active it receives a gesture event,
            // converts 6 dp and 1 dp to pixels with the current density, and processes the event
            // on the surface. activeJob is cleared on every way out, normal or exceptional.
            5 -> {
                val processor = captured as EventProcessor
                val scope: CoroutineScopeHandle
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = slot as CoroutineScopeHandle
                    }
                    1, 2 -> scope = slot as CoroutineScopeHandle
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // State 0 was already checked above; resumptions check here, inside the try,
                    // so their failures also clear activeJob.
                    if (state.toInt() != 0) {
                        ResultChecks.throwOnFailure(result)
                    }
                    // A state 1 resume means result holds the received event and it goes straight
                    // to processing; a state 2 resume means processing finished and the next event
                    // is received.
                    var haveEvent = state.toInt() == 1
                    var event: Any? = result
                    while (true) {
                        if (!haveEvent) {
                            if (!ContextChecks.isActive(scope.coroutineContext)) {
                                break
                            }
                            val events = processor.events
                            // The scope is stored back into slot before each suspension so that
                            // the resume branch can restore it.
                            slot = scope
                            state = 1
                            event = events.receive(this)
                            if (event === suspended) {
                                return suspended
                            }
                        }
                        haveEvent = false
                        val gestureEvent = event as GestureEvent
                        // The pixel sizes are computed per event, so a density change takes effect
                        // from the next event on.
                        val outerPx = processor.density.dpToPx(6.0f)
                        val innerPx = processor.density.dpToPx(1.0f)
                        val surface = processor.surface
                        slot = scope
                        state = 2
                        if (processor.process(surface, gestureEvent, outerPx, innerPx, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    processor.activeJob = null
                    throw e
                }
                // Reached when the scope is no longer active.
                processor.activeJob = null
                return Unit
            }
            // Kind 6 joins the job in slot, which is cast as non-null, and then runs the pending
            // work once.
            6 -> {
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val job = slot as JobHandle
                        state = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val pending = captured as PendingWork
                state = 2
                if (pending.runPending(this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Kind 7 first calls z03.a with the request's URL string, but only when field u of the
            // iy0 in slot is non-null. It then reads a SuspendCallback through property p and runs
            // it if present. The Uri body in the last branch follows the same steps.
            7 -> {
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handler = (slot as iy0).u
                        if (handler != null) {
                            val url = (captured as WebResourceRequest).url.toString()
                            state = 1
                            if (z03.a(handler, url, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val view = slot as iy0
                // The value is read through property p's delegate; a null result skips the
                // callback and returns Unit.
                val callback = view.p.getValue(view, iy0.w[4]) as SuspendCallback?
                if (callback != null) {
                    state = 2
                    if (callback.execute(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 8 first asks m72.a with gate whether to defer. If it should, a DeferredDestroy
            // is handed to gate and the body ends. Otherwise, with no session in field i,
            // tracker.a runs and the body ends. With a session, the session is finished, i is
            // cleared, and after a flag-controlled delay tracker.a runs. Resume points are 1 after
            // the query, 2 after deferring, 3 after the delay, 4 after the final tracker call and
            // 5 on the no-session path.
            8 -> {
                var loader = captured as w62
                val gate = loader.g
                if (state.toInt() == 3) {
                    // After the delay the loader comes back from slot, where it was stored before
                    // suspending.
                    loader = slot as w62
                    ResultChecks.throwOnFailure(result)
                } else {
                    val shouldDefer: Any?
                    when (state.toInt()) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            state = 1
                            shouldDefer = m72.a(gate, this)
                            if (shouldDefer === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            ResultChecks.throwOnFailure(result)
                            shouldDefer = result
                        }
                        2, 4, 5 -> {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // The result of m72.a is cast to Boolean, so any other value throws here.
                    if (shouldDefer as Boolean) {
                        val destroy = DeferredDestroy(loader)
                        state = 2
                        if (m72.a(gate, destroy, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val session = loader.i
                    if (session == null) {
                        val tracker = loader.f.a
                        state = 5
                        if (tracker.a(this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val errorReporter = loader.e.f
                    val finishSession = SessionAction(session, 5)
                    // A failure while finishing the session is reported and does not stop the
                    // cleanup; only Exception is caught, so an Error propagates.
                    try {
                        finishSession.invoke()
                    } catch (e: Exception) {
                        errorReporter.a("FinishOmidSession", e as Throwable)
                    }
                    // Cleared after the attempt whatever its outcome, so a later pass takes the
                    // no-session path.
                    loader.i = null
                    val flags: yu = loader.a as jr0
                    // The delay comes from a flag whose default is 2 seconds; its raw value is
                    // passed unchanged to delayDuration.
                    val destroyDelay = (flags.a(
                        "gads:omid:destroy_webview_delay",
                        Durations.of(2, TimeUnitKind.SECONDS, "gads:omid:destroy_webview_delay"),
                        ao.a
                    ) as FlagDuration).rawValue
                    // The loader is kept in slot across the delay so that the state 3 resume can
                    // recover it.
                    slot = loader
                    state = 3
                    if (CoroutineHelpers.delayDuration(destroyDelay, this) === suspended) {
                        return suspended
                    }
                }
                val tracker = loader.f.a
                // slot is cleared before the last suspension so this instance no longer holds the
                // loader.
                slot = null
                state = 4
                if (tracker.a(this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handler = (slot as iy0).u
                        if (handler != null) {
                            val url = (captured as Uri).toString()
                            state = 1
                            if (z03.a(handler, url, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Same lookup as in kind 7: an absent callback ends the body with Unit.
                val view = slot as iy0
                val callback = view.p.getValue(view, iy0.w[4]) as SuspendCallback?
                if (callback != null) {
                    state = 2
                    if (callback.execute(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
