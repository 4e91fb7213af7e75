/*
 * A single suspend lambda class that holds many separate coroutine bodies and picks one by the
 * byte in `case`. Each body casts the captured `input` and `payload` to its own types. It starts
 * one suspending call, such as a flow collection, an emit, a scroll, an animation, a store update
 * or a delay, and returns COROUTINE_SUSPENDED while that call is pending. `labelFlag` records
 * whether the body has already been started, so that on resumption it skips straight to the code
 * after the call. `invoke` goes through `create`, so each call runs on a new instance whose
 * `labelFlag` starts out false, except in case 11.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.datastore.preferences.protobuf.n
import androidx.glance.session.SessionWorker
import androidx.media3.exoplayer.ExoPlayer
import io.sentry.android.core.w1
import org.json.JSONException
import org.json.JSONObject
import java.util.AbstractMap
import java.util.Collections

/**
 * Extends SuspendLambda with arity 2. `create` copies the captured state into a new instance, and
 * `invokeSuspend` is the state machine. One class serves every case, so adding a body means adding
 * a branch in `invokeSuspend` and, if the body reads the invocation argument, a matching branch in
 * `create`.
 */
class SessionSettingsLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in both `invokeSuspend` and `create`. Values 0 to 28 have their own
     * branches, and any other value runs the final `else` body, which works on a ListState.
     */
    val case: Byte
    /**
     * Captured value whose type depends on `case`: a URL, a popup state, a JSON fetcher, a set and
     * so on. It is cast without checks, so a mismatched `case` fails with ClassCastException.
     */
    val payload: Any?
    var input: Any? = null
    /**
     * In every case but 11 this means the suspending call has already been issued. It is set to
     * true just before that call, so a resumed `invokeSuspend` takes the branch that only checks
     * `result`. In case 11 it carries a flag for SetWriter.write instead.
     */
    var labelFlag: Boolean = false

    /**
     * Used only for case 11. It stores the flag in `labelFlag` and leaves `input` to be filled in
     * by `create` from the invocation argument.
     */
    constructor(set: Set<*>, flag: Boolean, completion: Continuation?) : super(2, completion) {
        case = 11
        payload = set
        labelFlag = flag
    }

    /**
     * Captures both values. It serves the cases whose `create` reuses the captured `input` rather
     * than the invocation argument.
     */
    constructor(input: Any?, payload: Any?, completion: Continuation?, case: Byte) : super(2, completion) {
        this.case = case
        this.input = input
        this.payload = payload
    }

    /**
     * Captures only `payload`. `create` sets `input` afterwards from the invocation argument
     * (cases 1, 7, 10, 12 and 18).
     */
    constructor(payload: Any?, completion: Continuation?, case: Byte) : super(2, completion) {
        this.case = case
        this.payload = payload
    }

    /**
     * On the first entry, each branch checks `result`, casts its captured values, sets `labelFlag`
     * and starts its call. If that call returns the suspension marker, the marker is passed up.
     * Otherwise, or on resumption, the branch checks `result` again and returns Unit or the
     * produced value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Compared by identity against each suspending call's return, to decide whether to leave
        // the frame now.
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        return when (case.toInt()) {
            0 -> {
                // Case 0 returns the timeout call's value directly, both on the first entry and
                // after resuming. The caller therefore gets the loaded result, null on timeout, or
                // the suspension marker.
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                    result
                } else {
                    Errors2.throwIfFailed(result)
                    val context = input as Context
                    val url = payload as String
                    labelFlag = true
                    val loader = ImagePreviews.loader
                    // The request is sized at 512 by 256 dp, converted to pixels for this context.
                    // The same width and height are passed on to LoadImageLambda.
                    val width = DisplayUnits.dpToPx(512.0f, context)
                    val height = DisplayUnits.dpToPx(256.0f, context)
                    val builder = ImageRequestBuilder(context)
                    builder.data = url
                    builder.size(width, height)
                    val request = builder.build()
                    // The image load is wrapped in a 10000L timeout via
                    // AppUtils3.withTimeoutOrNull, with this lambda as the continuation.
                    AppUtils3.withTimeoutOrNull(10000L, LoadImageLambda(context, request, width, height, null), this)
                }
            }
            1 -> {
                // Case 1 handles one interaction per invocation, taken from `input`, which
                // `create` sets to the invocation argument. Case 2 supplies these invocations
                // through collectLatest.
                val popup = payload as PopupState
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    // Start events (press, drag, hover enter) show the popup, and the matching end
                    // events dismiss it. Any other interaction is ignored and returns Unit.
                    when (input as Interaction?) {
                        is PressStart, is DragStart, is HoverEnter -> {
                            labelFlag = true
                            // Shown with UserInput priority. Only this path suspends; dismiss runs
                            // synchronously.
                            if (popup.show(InputPriority.UserInput, this) === suspended) return suspended
                        }
                        is PressEnd, is DragEnd, is HoverExit -> {
                            popup.dismiss()
                        }
                        else -> {}
                    }
                }
                Unit
            }
            2 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val interactions = (input as InteractionHub).interactions
                    // Passes a case 1 instance as the collector for the hub's interactions.
                    // collectLatest then invokes it once for each interaction, and each call goes
                    // through `create`, so each interaction gets a new instance.
                    val handler = SessionSettingsLambda(payload as PopupState, null, 1.toByte())
                    labelFlag = true
                    if (FlowCollect.collectLatest(interactions, handler, this) === suspended) return suspended
                }
                Unit
            }
            3 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val scope = input as PointerScope
                    // The pointer scope is handed to Gestures.detect, with a PointerEventLambda
                    // built from the pager model as the handler.
                    val handler = PointerEventLambda(payload as PagerModel, null, 0.toByte())
                    labelFlag = true
                    if (Gestures.detect(scope, handler, this) === suspended) return suspended
                }
                Unit
            }
            4 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val source = input as EventSource
                    val handler = payload as EventHandler
                    labelFlag = true
                    if (EventCollector.collect(source, handler, this) === suspended) return suspended
                }
                // Reached only if the collection returns normally. Unreachable.fail() runs before
                // the null return.
                Unreachable.fail()
                null
            }
            5 -> {
                val item = payload as PendingItem
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val collector = input as ValueCollector
                    labelFlag = true
                    if (collector.emit(item, this) === suspended) return suspended
                }
                // Runs only after emit has finished, either directly or after resuming. An
                // exception from emit skips completion.
                item.complete()
                Unit
            }
            6 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val handler = (input as UriReceiver).handler
                    val uri = payload as Uri
                    labelFlag = true
                    if (handler.handleUri(uri, this) === suspended) return suspended
                }
                Unit
            }
            7 -> {
                val connection = payload as ChatConnection
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val producer = input as ChannelProducer
                    val listener = ForwardingListener(producer)
                    // The listener is registered before awaitClose starts. The cleanup action
                    // built from the same listener is what awaitClose receives.
                    connection.dispatcher.listeners.add(listener)
                    // removes the listener again once the producer is closed
                    val cleanup = CleanupAction(connection, listener, 21.toByte())
                    labelFlag = true
                    if (Producers.awaitClose(producer, cleanup, this) === suspended) return suspended
                }
                Unit
            }
            8 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val events = input as ChatEvents
                    val outgoing = events.outgoing
                    val conversationId = payload as String?
                    val account = events.account
                    // The account is refreshed before its clientId is read, so the event carries
                    // the value from after the refresh.
                    account.refresh()
                    val clientId = account.clientId
                    // Holds one entry whose value may be null when no conversation id was given.
                    val map: AbstractMap<String, String?> = SmallMap(1)
                    map["conversationId"] = conversationId
                    val builder = EventBuilder(EventType.UserIsTyping)
                    builder.params = map
                    // An empty or null id uses the channel "conversation/new". The id "abc" gives
                    // "conversation/abc".
                    builder.channels = Collections.singletonList(
                        "conversation/" + (if (TextUtils.isEmpty(conversationId)) "new" else conversationId)
                    )
                    builder.clientId = clientId
                    val event = OutgoingEvent(builder)
                    labelFlag = true
                    // The typing event goes to the `outgoing` flow of the ChatEvents passed as
                    // `input`.
                    if (outgoing.emit(event, this) === suspended) return suspended
                }
                Unit
            }
            9 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val scrollLogic = (input as ScrollHost).scrollLogic
                    val block = payload as Function2<Any?, Any?, Any?>
                    labelFlag = true
                    // `payload` is the scroll block itself, run by the host's scroll logic with
                    // UserInput priority.
                    if (scrollLogic.scroll(InputPriority.UserInput, block, this) === suspended) return suspended
                }
                Unit
            }
            10 -> {
                val job: LaunchedJob
                val value: Any?
                if (labelFlag) {
                    // On resumption, `input` already holds the job stored on the first entry, not
                    // the launch scope.
                    job = input as LaunchedJob
                    value = try {
                        Errors2.throwIfFailed(result)
                        result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    Errors2.throwIfFailed(result)
                    // The KeepAliveLambda job is launched in the scope held by `input` before
                    // awaiting. It is cancelled on every exit from this branch: normal return,
                    // exception before suspending, or failure after resuming.
                    job = Coroutines.launch(input as LaunchScope, null, null, KeepAliveLambda(2, null), 3)
                    value = try {
                        val pending = payload as PendingResult
                        // the job is kept so it can be cancelled once the result arrives
                        input = job
                        labelFlag = true
                        val awaited = pending.await(this)
                        if (awaited === suspended) return suspended
                        awaited
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // Reached only when a value was obtained. The cancel in each catch block covers
                // the failure paths.
                job.cancel(null)
                value
            }
            11 -> {
                val scope = input as WriteScope
                Errors2.throwIfFailed(result)
                // There is no suspension bookkeeping here. Whatever SetWriter.write returns,
                // including a possible suspension marker, goes straight to the caller, with
                // `labelFlag` passed as data.
                SetWriter.write(scope, payload as Set<*>, labelFlag)
            }
            12 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val collector = payload as ValueCollector
                    val value = (input as ValueHolder).value
                    // Clears the reference to the holder before suspending. From here on only the
                    // extracted value is kept while emit is pending.
                    input = null
                    labelFlag = true
                    if (collector.emit(value, this) === suspended) return suspended
                }
                Unit
            }
            13 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                    result
                } else {
                    Errors2.throwIfFailed(result)
                    // With a null classifier the body returns null and sets no flag. Otherwise it
                    // returns whatever the block returns. If that is the suspension marker, the
                    // resumed call returns `result`.
                    val classifier = input as TextClassifier?
                    if (classifier != null) {
                        val block = payload as Function2<Any?, Any?, Any?>
                        labelFlag = true
                        block.invoke(classifier, this)
                    } else {
                        null
                    }
                }
            }
            14 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val stream = input as Stream
                    val block = payload as Function2<Any?, Any?, Any?>
                    labelFlag = true
                    if (StreamCollector.collectLatest(stream, block, this) === suspended) return suspended
                }
                // Same pattern as case 4: Unreachable.fail() runs only if collectLatest returns
                // normally.
                Unreachable.fail()
                null
            }
            15 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val binder = input as PlayerBinder
                    val player = payload as ExoPlayer
                    labelFlag = true
                    // Suspends until the binder's attach call for the given player completes.
                    if (binder.attach(player, this) === suspended) return suspended
                }
                Unit
            }
            16 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val model = input as PagerModel
                    // The flow is built by n.t from a StateReaderLambda over the pager model. The
                    // `payload` callback receives each collected value through CallbackCollector.
                    val flow = n.t(StateReaderLambda(model, 21.toByte()))
                    val collector = CallbackCollector(payload as Function1<Any?, Any?>, 2.toByte())
                    labelFlag = true
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                Unit
            }
            17 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val dataStore = (input as PreferencesRepository).dataStore
                    val edit = EditLambda(payload as String?, null, 4.toByte())
                    labelFlag = true
                    // The string in `payload` is handed to EditLambda, which is applied as one
                    // edit on the repository's data store.
                    if (PreferenceEdits.edit(dataStore, edit, this) === suspended) return suspended
                }
                Unit
            }
            18 -> {
                val fetcher = payload as SettingsFetcher
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val json = input as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $json")
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeoutSeconds: Int? = null
                    var cacheDuration: Int? = null
                    // Each of the four settings stays null unless its key is present under
                    // "app_quality". Missing "app_quality" leaves all four null.
                    if (json.has("app_quality")) {
                        val appQuality = json.get("app_quality") as JSONObject
                        // The keys are read in a fixed order. A JSONException keeps the values
                        // read before it and leaves the rest null. With
                        // {"app_quality":{"sampling_rate":0.5}}, only samplingRate is set, to 0.5.
                        try {
                            sessionsEnabled = if (appQuality.has("sessions_enabled")) appQuality.get("sessions_enabled") as Boolean? else null
                            samplingRate = if (appQuality.has("sampling_rate")) appQuality.get("sampling_rate") as Double? else null
                            sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds"))
                                appQuality.get("session_timeout_seconds") as Int? else null
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int?
                            }
                        } catch (e: JSONException) {
                            w1.c("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                        }
                    }
                    val store = fetcher.configStore
                    // A missing or unparsed cache_duration falls back to
                    // SettingsFetcher.defaultCacheDuration, so `duration` is never null, unlike
                    // the other three fields.
                    val duration = cacheDuration ?: SettingsFetcher.defaultCacheDuration
                    val now = Clock.now().millis
                    // The current clock time in milliseconds is stored with the configs, alongside
                    // the cache duration.
                    val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, now)
                    labelFlag = true
                    if (store.updateConfigs(configs, this) === suspended) return suspended
                }
                Unit
            }
            19 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val fling = input as FlingEvent
                    // A reversed fling has its velocity negated before dispatch. Velocity v
                    // dispatches as -v, and otherwise as v unchanged.
                    val sign = if (fling.reversed) -1.0f else 1.0f
                    val scrollLogic = (payload as ScrollNode).scrollLogic
                    val velocity = VelocityMath.scale(sign, fling.velocity)
                    labelFlag = true
                    if (scrollLogic.dispatchFling(velocity, false, this) === suspended) return suspended
                }
                Unit
            }
            20 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val flow = (input as FlowSource).asFlow()
                    val collector = ForwardingCollector(payload as ValueSink, 13.toByte())
                    labelFlag = true
                    // Each value from the source's flow is forwarded to the `payload` sink through
                    // ForwardingCollector.
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                Unit
            }
            21 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val dispatcher = input as EventDispatcher
                    val event = EventFactory.fromSource(payload as SourceRecord)
                    labelFlag = true
                    // The dispatcher is cast to DirectDispatcher, and the event is built from the
                    // `payload` record.
                    if ((dispatcher as DirectDispatcher).dispatch(event) === suspended) return suspended
                }
                Unit
            }
            22 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val forwarder = input as Forwarder
                    val model = (payload as ModelHolder).model as HistoryModel
                    labelFlag = true
                    // The model held by `payload` is cast to HistoryModel before forwarding.
                    if (forwarder.forward(model, this) === suspended) return suspended
                }
                Unit
            }
            23 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val runner = (input as SessionWorker).h
                    val session = SessionLambda(payload as SessionConfig, null, 1.toByte())
                    labelFlag = true
                    // The value in `h` is cast to SessionRunner. The session body is a
                    // SessionLambda over the `payload` config.
                    if (SessionRunner.runSession(runner as SessionRunner, session, this) === suspended) return suspended
                }
                Unit
            }
            24 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val model = input as PagerModel
                    // The enum's ordinal is the page index, so the third declared Tab scrolls to
                    // page 2.
                    val index = (payload as Tab).ordinal
                    labelFlag = true
                    if (PagerModel.scrollToPage(model, index, this) === suspended) return suspended
                }
                Unit
            }
            25 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val animator = (input as AnimationHost).animatable as Animator
                    val spec = payload as AnimSpec
                    labelFlag = true
                    // Animates to 0.0f with the given spec.
                    if (Animator.animateTo(animator, 0.0f, spec, null, this, 12) === suspended) return suspended
                }
                Unit
            }
            26 -> {
                val timer = input as TimerState
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                    // On resumption the loop stops once the stored time span is negative.
                    // Otherwise execution falls through into the loop body again.
                    if (TimeSpan.isNegative((timer.state.getValue() as TimeSpan).rawValue)) return Unit
                } else {
                    Errors2.throwIfFailed(result)
                }
                // Each pass stores the time left from `payload` into the timer, then waits.
                do {
                    val remaining = (payload as TimeSource).timeLeft(TimeMarks.instance.now())
                    timer.setValue(TimeSpan(remaining))
                    val state = timer.state
                    val current = (state.getValue() as TimeSpan).rawValue
                    val currentAgain = (state.getValue() as TimeSpan).rawValue
                    val unit = TimeUnitKind.SECONDS
                    // wait for the part of the remaining time below a whole second
                    val delay = TimeSpan.minus(current, TimeSpans.of(TimeSpan.inWholeUnits(currentAgain, unit), unit))
                    labelFlag = true
                    if (Coroutines.delay(delay, this) === suspended) return suspended
                } while (!TimeSpan.isNegative((timer.state.getValue() as TimeSpan).rawValue))
                Unit
            }
            27 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val model = input as SyncModel
                    // The order matters: configure the model, start SyncLambda in AppScope without
                    // waiting for it, reset the tracker, then emit the refresh signal.
                    model.configure(payload as SyncConfig)
                    val sync = SyncLambda(model, null)
                    Coroutines.launch(AppScope.instance, null, null, sync, 3)
                    model.tracker.reset()
                    val events = model.events
                    labelFlag = true
                    if (events.emit(RefreshSignal.instance, this) === suspended) return suspended
                }
                Unit
            }
            28 -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    val flow = (input as PagerModel).events.flow
                    val collector = PageCollector(payload as ListState, 3.toByte())
                    labelFlag = true
                    // Pager events are collected into a PageCollector that wraps the ListState in
                    // `payload`.
                    if (EventFlow.collectInto(flow, collector, this) === suspended) return suspended
                }
                Unit
            }
            else -> {
                if (labelFlag) {
                    Errors2.throwIfFailed(result)
                } else {
                    Errors2.throwIfFailed(result)
                    // Case 29 and any unmatched value: a flow built by n.t from a
                    // ListStateReaderLambda, collected into a callback that wraps `payload`.
                    val listState = input as ListState
                    val flow = n.t(ListStateReaderLambda(listState, 9.toByte()))
                    val collector = CallbackCollector(payload as Function1<Any?, Any?>, 3.toByte())
                    labelFlag = true
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                Unit
            }
        }
    }

    /**
     * Copies the captured state into a new instance for `completion`. Cases 1, 7, 10, 11, 12 and
     * 18 take `value` as their new `input`. Every other case ignores `value` and reuses the
     * captured `input`.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        val lambda = when (case.toInt()) {
            // Casts here instead of at first use. A wrong `input` or `payload` type for case 0
            // therefore fails already when the instance is created.
            0 -> SessionSettingsLambda(input as Context, payload as String, completion, 0.toByte())
            1 -> {
                SessionSettingsLambda(payload, completion, 1.toByte()).also {
                    it.input = value
                }
            }
            2 -> SessionSettingsLambda(input, payload, completion, 2.toByte())
            3 -> SessionSettingsLambda(input, payload, completion, 3.toByte())
            4 -> SessionSettingsLambda(input, payload, completion, 4.toByte())
            5 -> SessionSettingsLambda(input, payload, completion, 5.toByte())
            6 -> SessionSettingsLambda(input, payload, completion, 6.toByte())
            7 -> SessionSettingsLambda(payload, completion, 7.toByte()).also { it.input = value }
            8 -> SessionSettingsLambda(input, payload, completion, 8.toByte())
            9 -> SessionSettingsLambda(input, payload, completion, 9.toByte())
            10 -> SessionSettingsLambda(payload, completion, 10.toByte()).also { it.input = value }
            11 -> {
                // Copies `labelFlag` because in case 11 it is data for SetWriter and not a resume
                // marker.
                SessionSettingsLambda(payload as Set<*>, labelFlag, completion).also { it.input = value }
            }
            12 -> {
                SessionSettingsLambda(payload, completion, 12.toByte()).also { it.input = value }
            }
            18 -> {
                SessionSettingsLambda(payload, completion, 18.toByte()).also { it.input = value }
            }
            else -> SessionSettingsLambda(input, payload, completion, case)
        }
        return lambda
    }

    /**
     * Builds a new instance through `create` and runs it at once with Unit as the initial result.
     * Repeated invocations therefore never share `labelFlag` or `input`.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation) as SessionSettingsLambda).invokeSuspend(Unit)
    }
}
