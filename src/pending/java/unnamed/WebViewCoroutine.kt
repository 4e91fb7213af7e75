package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.webkit.WebResourceRequest
import com.google.gson.JsonObject
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Suspend block shared by several call sites; [stateId] selects which body runs.
 */
class WebViewCoroutine private constructor(
    private val stateId: Int,
    private var first: Any?,
    private var second: Any?,
    private var third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds the instance for the fallback branch: stateId 15 matches no numbered case, so invoke
     * runs runDefault, with owner in first, config in second and watermarkState in third.
     */
    constructor(
        watermarkState: ads_mobile_sdk.it1,
        owner: ads_mobile_sdk.wt1,
        config: JsonObject?,
    ) : this(15, owner, config, watermarkState)

    /**
     * The byte is used directly as stateId, so the caller chooses the branch, and the three
     * arguments keep their order in the first, second and third slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Byte) :
        this(variant.toInt(), first, second, third)

    /**
     * Serves the listener branches 10 to 13: first holds the name that is logged, second the
     * listener, and third the argument handed to the callback.
     */
    constructor(listenerName: String, listener: Any?, argument: Any?, variant: Byte) :
        this(variant.toInt(), listenerName, listener, argument)

    /**
     * Only third is filled, which fits branches 0 and 14, and branch 2, which also reads the
     * receiver passed to invoke.
     */
    constructor(target: Any?, variant: Byte) : this(variant.toInt(), null, null, target)

    /**
     * Fixes stateId at 3 but stores the client first, so the slot order differs from the parameter
     * order, and branch 3 casts each slot back to match.
     */
    constructor(uri: Uri, request: WebResourceRequest, client: ads_mobile_sdk.iy0) :
        this(3, client, uri, request)

    /**
     * Casts the stored slots to whatever types the chosen branch expects, so a constructor paired
     * with the wrong stateId fails with ClassCastException. Only branches 4 and 9 return the
     * callee's result, and all other branches return Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (stateId) {
            0 -> runValueRelease(third as ValueSource)
            1 -> runFlowCollection(first as FlowSourceSet, second as FlowRequest, third as FlowTarget)
            2 -> runStateUpdate(receiver as ValueState, third as SessionHolder)
            3 -> runResourceRequest(second as Uri, third as WebResourceRequest, first as ads_mobile_sdk.iy0)
            // Passes the client's b field rather than the client itself.
            4 -> return (first as ads_mobile_sdk.hr1).a(
                (second as ads_mobile_sdk.iy0).b,
                third as WebResourceRequest,
            )
            5 -> runAdBinding(first as ads_mobile_sdk.hl, second as ads_mobile_sdk.jy0, third as ads_mobile_sdk.k90)
            6 -> runRectReport(third as Rect, second as ads_mobile_sdk.tx0)
            7 -> runEntryStore(first as ads_mobile_sdk.sb, second as Map.Entry<*, *>, third as TimeValue)
            8 -> (first as EventHandler).handle(second as ads_mobile_sdk.g83, third as EventPayload)
            9 -> return (first as ContextInitializer).initialize(second as Context, third as ads_mobile_sdk.oa)
            10 -> {
                // Each listener branch logs the listener name before calling it, with null as the
                // last argument to the log call.
                DebugLog.log("Invoking function [onAdResponse] on listener [", first as String, "]", null)
                (second as ResponseListener).onAdResponse(third as ads_mobile_sdk.d33)
            }
            11 -> {
                DebugLog.log("Invoking function [onAdResponseHeaders] on listener [", first as String, "]", null)
                (second as ResponseListener).onAdResponseHeaders(third as Map<*, *>)
            }
            12 -> {
                DebugLog.log("Invoking function [onAdPaid] on listener [", first as String, "]", null)
                (second as PaidEventListener).onAdPaid(third as PaidEvent)
            }
            13 -> {
                DebugLog.log("Invoking function [onSignalCollectionStarted] on listener [", first as String, "]", null)
                (second as ResponseListener).onSignalCollectionStarted(third as SignalCollection)
            }
            14 -> runCase14(third as ads_mobile_sdk.bs3)
            else -> runDefault(third as ads_mobile_sdk.it1, first as ads_mobile_sdk.wt1, second as JsonObject?)
        }
        return Unit
    }

    // Publishes the supplied value and wakes a waiting caller, if any.
    private suspend fun runValueRelease(source: ValueSource) {
        // Assumes the source is a DeferredValueSource, so any other ValueSource throws here before
        // the event is sent.
        val pending = source as DeferredValueSource
        // Notifies the observer before the lock is taken, so the event is sent even while another
        // holder has the lock.
        pending.observer?.onEvent(pending, SharedUtils.RESOLVE_EVENT, pending.key)
        val lock = pending.lock
        // Holding the lock makes setting current, resuming the waiter and clearing it one step for
        // every caller using the same lock.
        lock.acquire()
        try {
            pending.current = pending.supplier.value
            val waiter = pending.waiter
            if (waiter != null) {
                // The waiter resumes with the supplier's value after current has been set, and
                // clearing waiter afterwards means this path resumes it at most once.
                waiter.resumeWith(Result.success(pending.supplier.value))
            }
            pending.waiter = null
        } finally {
            // Runs in finally, so the lock is released even when reading the supplier throws.
            lock.release(null)
        }
    }

    private suspend fun runFlowCollection(sourceSet: FlowSourceSet, request: FlowRequest, target: FlowTarget) {
        // Opens only the sources that accept the request, each with request.params, so the merged
        // flow is empty if none accept.
        val flows = sourceSet.sources.filter { it.accepts(request) }.map { it.open(request.params) }
        val merged = SharedUtils.wrap(MergedFlow((flows.o0() as Collection<EventFlow>).toTypedArray(), 3))
        // Suspends until the merged flow finishes, passing every item to a ForwardingCollector
        // built with the target and request.
        merged.collect(ForwardingCollector(target, request, 12))
    }

    private suspend fun runStateUpdate(state: ValueState, holder: SessionHolder) {
        // Waits for the first value from the session's updates and copies info.current into the
        // state, so later updates are not applied.
        val snapshot = FlowUtils.firstValue(holder.session.updates()) as SessionSnapshot
        state.value = snapshot.info.current
    }

    private suspend fun runCase14(watermark: ads_mobile_sdk.bs3) {
        // Serializes the checks of m, r and q so that two concurrent calls cannot both pass and
        // each launch a job.
        val lock = watermark.o
        lock.acquire()
        try {
            if (watermark.m == null) return
            val runningJob = watermark.r
            // A job that is still running blocks a second launch.
            if (runningJob != null && runningJob.isRunning()) return

            // A q of 0 means no launch has been recorded, so the throttle check is skipped.
            if (watermark.q != 0L) {
                val elapsed = SystemClock.elapsedRealtime() - watermark.q
                val defaultThrottle = SharedUtils.toTimeSpan(30, SpanUnit.SECONDS)
                // Reads a throttle under this key, defaulting to 30 seconds. For example, a launch
                // 20 seconds ago gives 20000 ms, which is under 30000, so the call returns, while
                // at 31 seconds it goes on to launch.
                val throttle = watermark.c_2.a(
                    "gads:webview_optimize_profile_throttle_duration",
                    TimeSpan(defaultThrottle),
                    ads_mobile_sdk.ao.`a$2`,
                ) as TimeSpan
                // Skip while the previous run is still inside the throttle window
                if (elapsed < TimeSpan.toMillis(throttle.raw)) return
            }
            // Records the time before launching, so the throttle window is measured from this
            // launch.
            watermark.q = SystemClock.elapsedRealtime()
            // Launches on scope e and keeps the job in r for the running check above.
            watermark.r = CoroutineBuilders.launchTask(
                watermark.e,
                EmptyCoroutineContext,
                null,
                TaskWrapper(BlockTask(watermark, null, 7), null, 6),
                2,
            )
        } finally {
            lock.release(null)
        }
    }

    private suspend fun runDefault(
        watermarkState: ads_mobile_sdk.it1,
        owner: ads_mobile_sdk.wt1,
        config: JsonObject?,
    ) {
        val loader = owner.c
        var pending: Any? = null
        if (config != null) {
            // A missing enable_omid key, or one that isn't a boolean, throws inside the try and is
            // treated as false.
            val enabled = try {
                config.get("enable_omid").asBoolean
            } catch (e: Exception) {
                false
            }
            if (enabled) {
                val settings = try {
                    config.getAsJsonObject("omid_settings")
                } catch (e: Exception) {
                    null
                }
                if (settings != null) {
                    // The results of these three reads are discarded, and only omid_html decides
                    // whether a load starts.
                    ads_mobile_sdk.rm.a(settings, "media_type", -1)
                    ads_mobile_sdk.rm.a(settings, "javascript_session_service_enabled", true)
                    ads_mobile_sdk.rm.a(settings, "omid_partner_name", "")
                    val omidHtml = ads_mobile_sdk.rm.a(settings, "omid_html", "")
                    // An empty omid_html starts no async work, so o keeps its previous value.
                    if (omidHtml.isNotEmpty()) {
                        pending = CoroutineBuilders.startAsync(
                            loader.f,
                            EmptyCoroutineContext,
                            null,
                            ads_mobile_sdk.nw0(ads_mobile_sdk.ix1(loader, omidHtml, null), null, 1),
                            2,
                        )
                    }
                }
            }
        }
        val session = pending as PendingResult?
        if (session != null) {
            watermarkState.o = session
        }

        // Parses the settings again without checking enable_omid, so n is filled whenever
        // omid_settings is present, even with OMID disabled.
        var omidSettings: JsonObject? = null
        if (config != null) {
            try {
                omidSettings = config.getAsJsonObject("omid_settings")
            } catch (e: Exception) {
                // settings stay absent
            }
        }
        if (omidSettings != null) {
            val mediaTypeCode = ads_mobile_sdk.rm.a(omidSettings, "media_type", -1)
            // Maps 0 to DISPLAY and 1 to VIDEO. Any other code, including -1 for a missing key,
            // becomes UNKNOWN.
            val mediaType = if (mediaTypeCode != 0) {
                if (mediaTypeCode != 1) ads_mobile_sdk.p82.UNKNOWN else ads_mobile_sdk.p82.VIDEO
            } else {
                ads_mobile_sdk.p82.DISPLAY
            }
            // DISPLAY maps to NONE, and VIDEO and UNKNOWN map to JAVASCRIPT.
            val eventOwner = when (mediaType) {
                ads_mobile_sdk.p82.DISPLAY -> ads_mobile_sdk.ha2.NONE
                else -> ads_mobile_sdk.ha2.JAVASCRIPT
            }
            val javascriptSessionServiceEnabled =
                ads_mobile_sdk.rm.a(omidSettings, "javascript_session_service_enabled", true)
            val omidPartnerName = ads_mobile_sdk.rm.a(omidSettings, "omid_partner_name", "")
            val omidHtml = ads_mobile_sdk.rm.a(omidSettings, "omid_html", "")
            watermarkState.n = ads_mobile_sdk.q82(
                mediaType,
                eventOwner,
                javascriptSessionServiceEnabled,
                omidPartnerName,
                omidHtml,
            )
        }
    }

    private suspend fun runRectReport(rect: Rect, bridge: ads_mobile_sdk.tx0) {
        // Uses the rect's left and top, plus width and height taken from its edges. For example,
        // Rect(10, 20, 110, 70) gives x 10, y 20, width 100 and height 50.
        val jsonObject = JsonObject()
        jsonObject.addProperty("x", rect.left)
        jsonObject.addProperty("y", rect.top)
        jsonObject.addProperty("width", rect.width())
        jsonObject.addProperty("height", rect.height())
        bridge.a(jsonObject, "onDefaultPositionReceived")
    }

    private suspend fun runResourceRequest(uri: Uri, request: WebResourceRequest, client: ads_mobile_sdk.iy0) {
        // If the client has no reporter, nothing is reported.
        val reporter = client.u ?: return
        val url = uri.toString()
        // A null header map is replaced by an empty one, so the reporter always receives a map.
        val requestHeaders = request.requestHeaders ?: emptyMap()
        ads_mobile_sdk.z03.a(reporter, url, ads_mobile_sdk.h50.AD_RESOURCE_CREATIVE, requestHeaders)
    }

    private suspend fun runAdBinding(
        component: ads_mobile_sdk.hl,
        view: ads_mobile_sdk.jy0,
        graph: ads_mobile_sdk.k90,
    ) {
        val config = component.f
        // Assumes the provider held in V yields a wf0, and the cast throws otherwise.
        val options = graph.V.get() as ads_mobile_sdk.wf0
        AdViewBinder.bind(component, view, config, options)
    }

    private suspend fun runEntryStore(store: ads_mobile_sdk.sb, entry: Map.Entry<*, *>, time: TimeValue) {
        // Throws if the key isn't a String or the value isn't an oa, and nothing is stored in that
        // case.
        val key = entry.key as String
        val value = entry.value as ads_mobile_sdk.oa
        ads_mobile_sdk.sb.a(store, key, value, time.value)
    }
}
