/*
 * One coroutine class carries nine suspend bodies, selected by state. States 0 and 1 collect a
 * reader into a SinkForwarder. State 2 shows a floating action-mode toolbar and waits on a signal.
 * State 3 publishes a request on its host until the request completes. State 4 runs an
 * initializer. State 5 emits a held value. States 6 and 7 issue a call and unwrap a JSON result.
 * Any other state, reached only through the secondary constructor, builds a session through j52
 * without suspending. invoke builds a fresh instance via create and runs invokeSuspend. The
 * invoked flag separates the first run from the resumed one.
 */
package unnamed

import ads_mobile_sdk.dj1
import ads_mobile_sdk.j52
import ads_mobile_sdk.m72
import ads_mobile_sdk.pu0
import ads_mobile_sdk.vw
import ads_mobile_sdk.xu0
import ads_mobile_sdk.zi3
import android.app.Application
import android.os.Looper
import android.view.ActionMode
import android.webkit.WebView
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Coroutine body shared by several suspend lambdas; [state] selects which one runs,
 * [first] and [second] hold its captured values.
 */
class WebViewSuspendLambda(
    val first: Any?,
    val second: Any?,
    continuation: TaskContinuation?,
    val state: Byte,
) : CoroutineLambda(1, continuation), (Any?) -> Any? {
    /**
     * False on a fresh instance. Each suspending body sets it just before its suspending call, so
     * resumption takes the true branch: it rethrows any failure carried in result and continues
     * past the suspension point. In the state built by the secondary constructor, it is instead
     * passed to j52.
     */
    var invoked = false

    /**
     * Fixes state at 8 and keeps the caller's flag, which the primary constructor would otherwise
     * leave false.
     */
    constructor(monitor: m72, view: WebView, invoked: Boolean, continuation: TaskContinuation?) :
        this(monitor, view, continuation, 8) {
        this.invoked = invoked
    }

    /**
     * States 0–7 get a fresh copy with invoked false. Any other state is rebuilt through the
     * secondary constructor, so its flag carries over; for example, a state-8 instance with
     * invoked true yields a copy with invoked true.
     */
    override fun create(continuation: TaskContinuation?): TaskContinuation =
        when (state.toInt()) {
            0, 1, 2, 3, 4, 5, 6, 7 -> WebViewSuspendLambda(first, second, continuation, state)
            else -> WebViewSuspendLambda(first as m72, second as WebView, invoked, continuation)
        }

    /**
     * Every call starts from a new instance, so the receiver's own flag and continuation stay
     * untouched.
     */
    override fun invoke(completion: Any?): Any? =
        (create(completion as TaskContinuation?) as WebViewSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        return when (state.toInt()) {
            0 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val observer = first as ValueObserver
                    val reader = ObserverReader(observer, 2)
                    val forwarder = SinkForwarder(second as ValueSink, observer, null, 4)
                    invoked = true
                    // When collection suspends, control returns to the caller. The later
                    // resumption reaches the invoked branch, which only checks the result before
                    // returning Unit.
                    if (ObserverFlows.collect(reader, forwarder, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            1 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val tracker = first as ValueTracker
                    val reader = TrackerReader(tracker, 2)
                    val forwarder = SinkForwarder(second as ValueSink, tracker, null, 5)
                    invoked = true
                    if (TrackerFlows.collect(reader, forwarder, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            2 -> {
                val toolbar = first as ActionModeToolbar
                val toolbarState = toolbar.state
                val view = toolbar.view

                // Hides the toolbar on the view's thread and forgets the action mode.
                fun dismiss() {
                    toolbarState.reset()
                    if (Looper.myLooper() !== view.handler?.looper) {
                        var hide = toolbar.hideRunnable
                        if (hide == null) {
                            hide = ToolbarTask(toolbar, 6)
                            toolbar.hideRunnable = hide
                        }
                        view.post(hide)
                    } else {
                        toolbar.actionMode?.finish()
                    }
                    val show = toolbar.showRunnable
                    if (show != null) {
                        view.removeCallbacks(show)
                    }
                    toolbar.actionMode = null
                }

                // A failure delivered on resumption dismisses the toolbar before propagating.
                if (invoked) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        dismiss()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val signal = CompletionSignal()
                    val request = second as ToolbarRequest
                    var callback = ToolbarCallback(
                        signal,
                        ToolbarAction(toolbar, request, 0),
                        ToolbarAction(toolbar, request, 1),
                        view,
                    )
                    // The transform may replace the callback; a null result keeps the original.
                    val transform = toolbar.callbackTransform
                    if (transform != null) {
                        val transformed = transform.invoke(callback) as ToolbarCallback?
                        if (transformed != null) {
                            callback = transformed
                        }
                    }
                    // Same looper test as dismiss: from another thread, a cached show task is
                    // posted. On the view's thread, the floating action mode starts directly.
                    if (Looper.myLooper() !== view.handler?.looper) {
                        var show = toolbar.showRunnable
                        if (show == null) {
                            show = ToolbarRunnable(toolbar, callback, signal, 2)
                            toolbar.showRunnable = show
                        }
                        view.post(show)
                    } else {
                        // If startActionMode returns null, the body returns Unit at once, without
                        // waiting on the signal or calling dismiss.
                        val mode = view.startActionMode(FloatingCallback(callback), ActionMode.TYPE_FLOATING)
                            ?: return Unit
                        toolbar.actionMode = mode
                    }
                    // The flag is set inside the try, so an exception from await still dismisses
                    // the toolbar before it propagates.
                    try {
                        invoked = true
                        if (signal.completion.await(this) === SuspendMarker.COROUTINE_SUSPENDED) {
                            return SuspendMarker.COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        dismiss()
                        throw e
                    }
                }
                // Reached when the signal completed, either without suspending or after
                // resumption; the toolbar is dismissed in both cases.
                dismiss()
                Unit
            }
            3 -> {
                val request = second as PopupRequest
                // currentRequest holds the request while its completion is awaited. It is reset to
                // null on normal completion and on any exception, whether on the first run or
                // after resumption.
                val currentRequest = (first as PopupHost).currentRequest
                if (invoked) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        currentRequest.setValue(null)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        currentRequest.setValue(request)
                        invoked = true
                        if (request.completion.await(this) === SuspendMarker.COROUTINE_SUSPENDED) {
                            return SuspendMarker.COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        currentRequest.setValue(null)
                        throw e
                    }
                }
                currentRequest.setValue(null)
                Unit
            }
            4 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                    result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val initializer = first as AppInitializer
                    val application = second as Application
                    invoked = true
                    // Whatever initialize returns is returned directly, including
                    // COROUTINE_SUSPENDED. On resumption, result is passed through unchanged.
                    initializer.initialize(application, this)
                }
            }
            5 -> {
                val ref = second as ValueRef
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = first as ValueCollector
                    val element = ref.element
                    // The NullSymbol.VALUE sentinel is turned into null before emitting; any other
                    // element is emitted as is.
                    val value = if (element === NullSymbol.VALUE) null else element
                    invoked = true
                    if (collector.emit(value, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                // Cleared only after emit finishes; an exception from emit skips this.
                ref.element = null
                Unit
            }
            6 -> {
                val response: Any?
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val service = (first as vw).h
                    val element: JsonElement = second as JsonObject
                    invoked = true
                    // Sends a fixed method name and the object's JSON text. The response is either
                    // the suspension marker or a CallResult unwrapped below.
                    response = service.a("google.afma.config.fetchAppSettings", element.toString(), this)
                    if (response === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                // An xu0 yields its b cast to JsonObject. A pu0 is passed to zi3.a with false, and
                // the body yields null. Any other type calls BranchErrors.unmatched and yields
                // null.
                when (val callResult = response as CallResult) {
                    is xu0 -> callResult.b as JsonObject
                    is pu0 -> {
                        zi3.a(callResult, false)
                        null
                    }
                    else -> {
                        BranchErrors.unmatched()
                        null
                    }
                }
            }
            7 -> {
                val response: Any?
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val settings = first as vw
                    val request = second as SettingsRequest
                    invoked = true
                    // Same flow as state 6, but the call goes through the static vw.a with the
                    // settings object and request. The response is unwrapped the same way.
                    response = vw.a(settings, request, this)
                    if (response === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                when (val callResult = response as CallResult) {
                    is xu0 -> callResult.b as JsonObject
                    is pu0 -> {
                        zi3.a(callResult, false)
                        null
                    }
                    else -> {
                        BranchErrors.unmatched()
                        null
                    }
                }
            }
            else -> {
                // There is no suspension point here, so the failure check runs once and j52 is
                // invoked synchronously with the invoked flag. An Exception is logged under the
                // CreateJavaScriptSessionService tag, and the body returns null. A Throwable that
                // is not an Exception propagates.
                ResultChecks.throwOnFailure(result)
                val monitor = first as m72
                val moduleManager = monitor.c
                val view = second as WebView
                val logger = moduleManager.f
                val lambda = j52(moduleManager, view, invoked)
                var session: Any? = null
                try {
                    session = lambda.invoke()
                } catch (e: Exception) {
                    logger.a("CreateJavaScriptSessionService", e as Throwable)
                }
                session as dj1?
            }
        }
    }
}
