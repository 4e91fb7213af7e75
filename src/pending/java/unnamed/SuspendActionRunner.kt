/*
 * Runs one of twenty-two unrelated suspending tasks, chosen by kind. Each kind treats primary,
 * secondary and payload as its own inputs, and most kinds follow the same two-step pattern. On the
 * first entry, started is false, so the branch does its setup, sets started, and makes one
 * suspending call. If that call suspends, the coroutine machinery later calls invokeSuspend again
 * with the call's outcome, and the branch takes its started path to finish. invoke always goes
 * through create, so each run starts from a fresh instance with started false.
 */
package unnamed

import ads_mobile_sdk.ag
import ads_mobile_sdk.cq0
import ads_mobile_sdk.dq2
import ads_mobile_sdk.fb2
import ads_mobile_sdk.g42
import ads_mobile_sdk.if_
import ads_mobile_sdk.iy0
import ads_mobile_sdk.iz
import ads_mobile_sdk.mu0
import ads_mobile_sdk.n42
import ads_mobile_sdk.od1
import ads_mobile_sdk.pm0
import ads_mobile_sdk.rm0
import ads_mobile_sdk.tx0
import ads_mobile_sdk.um0
import ads_mobile_sdk.uu0
import ads_mobile_sdk.vw2
import ads_mobile_sdk.y42
import ads_mobile_sdk.z1
import ads_mobile_sdk.zi3
import ads_mobile_sdk.zs3
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.intercom.android.sdk.models.Ticket
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicReference

/**
 * Several suspend blocks merged into one class; [kind] selects the block that runs.
 */
class SuspendActionRunner : SuspendLambda3, Function2<Any?, Any?, Any?> {
    /**
     * Chosen by the constructor and copied unchanged by create. It picks both the copy made in
     * create and the branch run in invokeSuspend; any value above 20 falls to the last branch.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds an input that never changes after construction. Its type depends on kind, from a Uri
     * or a String to a Bundle or a tracker.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * Records whether the single suspending call has been made. Each branch sets it just before
     * that call, so a resumed run skips the setup. Kind 17 never suspends and reuses it as an
     * option flag passed to its constructor.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Usually an input, but kinds 3, 4 and 14 overwrite it with state that must survive a
     * suspension. Kinds 4, 11 and 17 receive the lambda's receiver here from create.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Used only for kind 17. Here flag is stored in started and is read later as a build option,
     * not as progress state.
     */
    constructor(
        byteString: iz?,
        options: JsonObject?,
        completion: Continuation<*>?,
        flag: Boolean,
    ) : super(2, completion) {
        kind = 17
        secondary = options
        started = flag
        payload = byteString
    }

    /**
     * Stores the three values in argument order as primary, secondary and payload, with started
     * left false.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        primary = first
        secondary = second
        payload = third
    }

    /**
     * Used by the listener-calling kinds 10, 12, 16 and 18. The name is stored in primary for the
     * log line written before the call.
     */
    constructor(
        name: String?,
        target: Any?,
        completion: Continuation<*>?,
        argument: Any?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        primary = name
        secondary = target
        payload = argument
    }

    /**
     * Used only for kind 14. secondary and primary stay null until the branch stores the tracker
     * and its mutex in them.
     */
    constructor(tracker: ag?, completion: Continuation<*>?) : super(2, completion) {
        kind = 14
        payload = tracker
    }

    /**
     * Leaves primary null. That suits kind 3, which later saves its state flow there, and kinds 4
     * and 11, whose create fills primary with the receiver.
     */
    constructor(
        first: Any?,
        second: Any?,
        completion: Continuation<*>?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        secondary = first
        payload = second
    }

    /**
     * Used only for kind 9. The host goes to primary, the request to secondary and the Uri to
     * payload, which is read only for the error log.
     */
    constructor(
        uri: Uri?,
        request: WebResourceRequest?,
        host: iy0?,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 9
        primary = host
        secondary = request
        payload = uri
    }

    /**
     * Builds a new runner for the same kind from the stored inputs, so started always restarts as
     * false. value is kept only for kinds 4, 11 and 17, which read it from primary. Kind 3 drops
     * primary because that slot holds only saved state, and kind 14 rebuilds from payload alone.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        when (kind.toInt()) {
            0 -> SuspendActionRunner(primary, secondary, payload, completion, 0)
            1 -> SuspendActionRunner(primary, secondary, payload, completion, 1)
            2 -> SuspendActionRunner(primary, secondary, payload, completion, 2)
            3 -> SuspendActionRunner(secondary, payload, completion, 3)
            4 -> SuspendActionRunner(secondary, payload, completion, 4).also { it.primary = value }
            5 -> SuspendActionRunner(primary, secondary, payload, completion, 5)
            6 -> SuspendActionRunner(primary, secondary, payload, completion, 6)
            7 -> SuspendActionRunner(primary, secondary, payload, completion, 7)
            8 -> SuspendActionRunner(primary, secondary, payload, completion, 8)
            9 -> SuspendActionRunner(
                payload as Uri?,
                secondary as WebResourceRequest?,
                primary as iy0?,
                completion,
            )
            10 -> SuspendActionRunner(primary as String?, secondary, completion, payload, 10)
            11 -> SuspendActionRunner(secondary, payload, completion, 11).also { it.primary = value }
            12 -> SuspendActionRunner(primary as String?, secondary, completion, payload, 12)
            13 -> SuspendActionRunner(primary, secondary, payload, completion, 13)
            14 -> SuspendActionRunner(payload as ag?, completion)
            15 -> SuspendActionRunner(primary, secondary, payload, completion, 15)
            16 -> SuspendActionRunner(primary as String?, secondary, completion, payload, 16)
            17 -> SuspendActionRunner(payload as iz?, secondary as JsonObject?, completion, started)
                .also { it.primary = value }
            18 -> SuspendActionRunner(primary as String?, secondary, completion, payload, 18)
            19 -> SuspendActionRunner(primary, secondary, payload, completion, 19)
            20 -> SuspendActionRunner(primary, secondary, payload, completion, 20)
            else -> SuspendActionRunner(primary, secondary, payload, completion, 21)
        }

    /**
     * Each call starts a fresh copy with Unit as the first result, so the original instance is
     * never run by invoke itself.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendActionRunner).invokeSuspend(Unit)

    /**
     * result is Unit on the first entry, and on a resumed entry it is the suspended call's
     * outcome. throwIfFailed rethrows a failure in both cases, and suspended is returned whenever
     * a call suspends, so the caller waits.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    // The first text update comes only after this one-second wait, not at once.
                    val delayDuration = CoroutineUtils.durationOfInt(1, DurationUnit.SECONDS)
                    started = true
                    if (CardHelper.delayFor(delayDuration, this) === suspended) return suspended
                }
                // Refreshes the text once a second until the delay suspends
                do {
                    (primary as ObservableValue<Any?>).value =
                        ViewUtils.formatElapsedTime(
                            secondary as DecimalFormat,
                            payload as ImageRef,
                        )
                    // A delay that returns without suspending keeps the loop going in the same
                    // call. A suspending delay returns suspended, and the resumed entry goes back
                    // into this loop, so the text updates once each second for as long as the
                    // coroutine lives.
                    val delayDuration = CoroutineUtils.durationOfInt(1, DurationUnit.SECONDS)
                    started = true
                } while (CardHelper.delayFor(delayDuration, this) !== suspended)
                return suspended
            }

            1 -> {
                val selectedThemeState = secondary as MutableState<Any?>
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    // The theme description currently held is compared with the selected one. The
                    // repository is written only when they differ, so picking the current theme
                    // again does nothing.
                    val selectedTheme = (payload as StateHolder2<*>).value.let { state ->
                        (state as CurrentTheme).description
                    }
                    if (selectedThemeState.value != selectedTheme) {
                        val theme = (primary as SyncStateHolder).getRepository()
                        val themeName = (selectedThemeState.value as ThemeDescription).identifier
                        started = true
                        // The third argument is always true here, and the selected theme's
                        // identifier is passed as the name.
                        if (theme.updateThemeName(this, themeName, true) === suspended) return suspended
                    }
                }
                return Unit
            }

            2 -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    // Both states are set before the wait, so they show for the full 5000 ms,
                    // which is 5 seconds, before the card type changes.
                    ResultKt.throwIfFailed(result)
                    (primary as MutableState<Any?>).value = Dp(0.0f)
                    (secondary as MutableState<Any?>).value = 1.0f
                    started = true
                    if (CardHelper.delayMillis(5000L, this) === suspended) return suspended
                }
                (payload as MutableState<Any?>).value = CardType.TimelineCard
                return Unit
            }

            3 -> {
                val ticketId = payload as String
                val viewModel = secondary as TicketDetailViewModel
                val state: MutableStateFlow<Any?>
                val response: Any?
                if (started) {
                    state = primary as MutableStateFlow<Any?>
                    ResultKt.throwIfFailed(result)
                    response = result
                } else {
                    ResultKt.throwIfFailed(result)
                    // After a resume, state comes from primary and response from result, because
                    // locals do not survive a suspension.
                    state = viewModel.uiState
                    val ticketRepository = viewModel.ticketRepository
                    // The state flow is kept across the suspension
                    primary = state
                    started = true
                    response = ticketRepository.fetchTicketDetail(ticketId, this)
                    if (response === suspended) return suspended
                }
                // A client failure gives a plain error. Network and server failures give a
                // retryable error whose action reruns with the same ticket id. Any other response
                // is cast to SuccessResponse.
                val newState = when (response) {
                    is ClientFailure -> ErrorState(PlainError(0, 2131821055, 3))
                    is NetworkFailure, is ServerFailure -> ErrorState(
                        RetryableError(0, 2131821055, ViewModelAction(viewModel, ticketId, 29.toByte()), 11),
                    )
                    else -> {
                        val ticket = (response as SuccessResponse).body as Ticket
                        // The ticket is stored, tracked and its id recorded before the UI state is
                        // built from the view model's context, options and config.
                        viewModel.updateTicket(ticket)
                        viewModel.trackTicket(ticket)
                        viewModel.ticketId = ticket.id
                        TicketStates.fromTicket(
                            ticket,
                            viewModel.stateContext,
                            viewModel.stateOptions(),
                            viewModel.stateConfig,
                        )
                    }
                }
                state.updateState(null, newState)
                return Unit
            }

            4 -> {
                val jobRef: AtomicReference<Any?>
                val value: Any?
                if (started) {
                    jobRef = primary as AtomicReference<Any?>
                    ResultKt.throwIfFailed(result)
                    value = result
                } else {
                    ResultKt.throwIfFailed(result)
                    val scope = primary as CoroutineScope2
                    // A new reference per run, handed to the block so it can leave a job in it. It
                    // is saved in primary so the cleanup still sees it after a resume.
                    jobRef = AtomicReference(null)
                    val block = LaunchedBlock(
                        secondary as Function2<*, *, *>,
                        payload as ScopeOwner,
                        scope,
                        jobRef,
                        null,
                        10.toByte(),
                    )
                    primary = jobRef
                    started = true
                    // The block runs in the receiver scope taken from primary, with secondary as
                    // the lambda and payload as the owner.
                    value = CoroutineUtils.runInScope(block, this)
                    if (value === suspended) return suspended
                }
                // Cancels the job the block left behind, if any
                (jobRef.get() as Job?)?.cancel(null)
                return value
            }

            5 -> {
                val call = secondary as ScoreSource
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    val portalStateList = (payload as StateHolder2<*>).value as List<*>
                    // indexOf gives -1 when primary is not in the list, and then no scroll
                    // happens. For the list [a, b, c] with primary b, newIndex is 1, and the
                    // scroll runs only when the current index is not already 1.
                    val newIndex = portalStateList.indexOf(primary)
                    if (newIndex >= 0 && newIndex != (call.scrollState.position as ScrollMetrics).currentIndex()) {
                        started = true
                        if (
                            ScoreSource.scrollToIndex(
                                call,
                                newIndex,
                                this,
                            ) === suspended
                        ) return suspended
                    }
                }
                return Unit
            }

            6 -> {
                val obj = payload as MutableState<Any?>
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    // If the flag is already true, the branch returns at once without waiting or
                    // calling the callback.
                    if (obj.value as Boolean) {
                        obj.value = true
                        return Unit
                    }
                    // After a 50 ms pause, the callback gets the slider's value as it is then, not
                    // as it was when the run began.
                    val delayDuration = CoroutineUtils.durationOfInt(50, DurationUnit.MILLISECONDS)
                    started = true
                    if (CardHelper.delayFor(delayDuration, this) === suspended) return suspended
                }
                (primary as Function1<Any?, Any?>).invoke(
                    (secondary as RequestCreator).sliderState.currentValue(),
                )
                obj.value = true
                return Unit
            }

            7 -> {
                val bannerAd = payload as od1
                val host = secondary as dq2
                val response: Any?
                if (started) {
                    ResultKt.throwIfFailed(result)
                    response = result
                } else {
                    ResultKt.throwIfFailed(result)
                    (primary as od1?)?.n?.stop()
                    started = true
                    response = host.d(this)
                    if (response === suspended) return suspended
                }

                val container = response as vw2

                container.removeAllViews()

                // The ad's size is stored on the container and converted from dp to pixels as its
                // minimum height and width, so the container keeps that space.
                val size = bannerAd.l()
                container.a = size

                container.setMinimumHeight(DisplayUtils.dpToPx(size.height, container.context).toInt())
                container.setMinimumWidth(DisplayUtils.dpToPx(size.width, container.context).toInt())

                val banner = bannerAd.m
                val parent = banner.parent
                // An Android view can have only one parent, so addView would throw if the banner
                // were still attached elsewhere. It is detached first, and a message names the
                // source.
                if (parent is ViewGroup) {
                    val source = (host.u.a("The backing field has not yet been initialized.") as od1)
                        .responseInfo.b()
                    val message =
                        "Banner view provided from $source already has a parent view. " +
                            "Removing its old parent."

                    mu0.c(message, null)
                    parent.removeView(banner)
                }

                container.addView(banner)
                return Unit
            }

            8 -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    val tx = secondary as tx0
                    started = true
                    // The payload string and the action name createCalendarEvent go to bq1.a along
                    // with tx.
                    if (ads_mobile_sdk.bq1.a(tx, payload as String, "createCalendarEvent", this) === suspended) return suspended
                }
                return Unit
            }

            9 -> {
                // On a resumed entry, the failure check runs inside the try instead, so a failed
                // interception is logged, not thrown.
                if (!started) ResultKt.throwIfFailed(result)
                return try {
                    val response: Any?
                    if (started) {
                        ResultKt.throwIfFailed(result)
                        response = result
                    } else {
                        // With no interceptor on the host, the branch returns null at once and the
                        // request is not intercepted.
                        val interceptor = (primary as iy0).r ?: return null
                        started = true
                        response = interceptor.a(secondary as WebResourceRequest, this)
                        if (response === suspended) return suspended
                    }
                    response as WebResourceResponse?
                } catch (exception: Exception) {
                    val uri = payload as Uri
                    mu0.c(
                        "Failed to intercept request using WebViewFirebaseAnalyticsEventsHandler: $uri",
                        exception,
                    )
                    null
                }
            }

            10 -> {
                val str = primary as String
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    // The log line is written before the call, so it appears even if the listener
                    // throws or suspends. Kinds 12, 16 and 18 log the same way.
                    ListenerLogger.log("Invoking function [onRewardGranted] on listener [", str, "]", null)

                    started = true
                    val result3 = (secondary as RewardCallback).onRewardGranted(
                        payload as Reward,
                        this,
                    )
                    if (result3 === suspended) return suspended
                }
                return Unit
            }

            11 -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    // The receiver database from primary gets one row built from the ping's a, b
                    // and c fields, with event_state set to 1. y42.a is called only after the
                    // insert.
                    ResultKt.throwIfFailed(result)
                    (primary as SQLiteDatabase).insert(
                        "offline_buffered_pings",
                        null,
                        ContentValues().apply {
                            val ping = payload as g42
                            put("timestamp", ping.a)
                            put("gws_query_id", ping.b)
                            put("url", ping.c)
                            put("event_state", 1)
                        },
                    )
                    val pinger = (secondary as n42).c
                    started = true
                    if (y42.a(pinger, this) === suspended) return suspended
                }
                return Unit
            }

            12 -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    ListenerLogger.log(
                        "Invoking function [onAdFailedToShowFullScreenContent] on listener [",
                        primary as String,
                        "]",
                        null,
                    )

                    started = true
                    if ((secondary as AdListenerProxy).onAdFailedToShowFullScreenContent(
                            payload as FullScreenError,
                            this,
                        ) === suspended
                    ) return suspended
                }
                return Unit
            }

            13 -> {
                val message = primary as String
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    // The message is passed to zi3.a with level 6, then forwarded to bq1.a under
                    // the action name resize.
                    zi3.a(6, message, null)
                    val tx = payload as tx0
                    started = true
                    if (ads_mobile_sdk.bq1.a(tx, message, "resize", this) === suspended) return suspended
                }
                return Unit
            }

            14 -> {
                val tracker = payload as ag
                val mutex: Mutex
                val target: ag
                if (started) {
                    target = secondary as ag
                    mutex = primary as Mutex
                    ResultKt.throwIfFailed(result)
                } else {
                    ResultKt.throwIfFailed(result)
                    // The mutex and tracker are saved in primary and secondary before locking,
                    // because a lock that suspends resumes here with only those fields to read.
                    mutex = tracker.u
                    primary = mutex
                    secondary = tracker
                    started = true
                    if (mutex.lock(this) === suspended) return suspended
                    target = tracker
                }

                // The current time in milliseconds is written to v while the lock is held. The
                // finally block releases the lock even if that write throws.
                val result2 = try {
                    target.v = CoroutineUtils.durationOfLong(
                        System.currentTimeMillis(),
                        DurationUnit.MILLISECONDS,
                    )
                    Unit
                } finally {
                    mutex.unlock(null)
                }

                // The unit result goes to w.s only when q is not NO_ANR. It is returned either
                // way.
                if (tracker.q != if_.NO_ANR) {
                    tracker.w.s(result2)
                }
                return result2
            }

            15 -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    // Only the b member of primary is used. It is passed on with the REWARD type,
                    // the extras and the key.
                    val handler = (primary as pm0).b
                    val extras = secondary as Bundle
                    val key = payload as String
                    started = true
                    if (
                        um0.a(
                            handler,
                            rm0.REWARD,
                            extras,
                            key,
                        ) === suspended
                    ) return suspended
                }
                return Unit
            }

            16 -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    ListenerLogger.log(
                        "Invoking function [onAdMetadataChanged] on listener [",
                        primary as String,
                        "]",
                        null,
                    )

                    started = true
                    if ((secondary as MetadataListener).onAdMetadataChanged(
                            payload as Bundle,
                            this,
                        ) === suspended
                    ) return suspended
                }
                return Unit
            }

            17 -> {
                // This branch never suspends, so the check runs once and the built result is
                // returned directly.
                ResultKt.throwIfFailed(result)
                val request = primary as cq0
                val jsonObject = secondary as JsonObject?
                val flagged = started
                val byteString = payload as iz
                val builder = request.n() as ProtoBuilder
                // The JSON and the flag step apply only when options are present. flagged without
                // options changes nothing.
                if (jsonObject != null) {
                    val jsonString = Gson().toJson(jsonObject)
                    builder.b()
                    (builder.b as cq0).c(jsonString)
                    if (flagged) {
                        builder.b()
                        val flaggedMessage = builder.b as cq0
                        // Bit 2 is ORed into the value read by cq0.b, so the other bits stay. A
                        // value of 1 becomes 3, and h then sets a field to 0.
                        cq0.f(flaggedMessage, cq0.b(flaggedMessage) or 2)
                        cq0.h(flaggedMessage, 0)
                    }
                }
                builder.b()
                val message = builder.b as cq0
                // Bit 4 is ORed in on every path, with or without options. A value of 3 becomes 7,
                // before g is applied and the bytes are added.
                cq0.f(message, cq0.b(message) or 4)
                cq0.g(message)
                builder.b()
                (builder.b as cq0).a(byteString)
                return builder.a() as cq0
            }

            18 -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    ListenerLogger.log(
                        "Invoking function [onCustomClick] on listener [",
                        primary as String,
                        "]",
                        null,
                    )

                    started = true
                    if ((secondary as AdListenerProxy).onCustomClick(
                            payload as String,
                            this,
                        ) === suspended
                    ) return suspended
                }
                return Unit
            }

            19 -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    // Only the e member of primary is used. It is called with the target, the
                    // argument and a fixed 0L.
                    val handler = (primary as fb2).e
                    val target = secondary as uu0
                    val argument = payload as z1
                    started = true
                    handler.a(target, argument, 0L, this).let { if (it === suspended) return suspended }
                }
                return Unit
            }

            20 -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    val tx = secondary as tx0
                    started = true
                    // Same as kinds 8 and 13, with the action name storePicture.
                    if (ads_mobile_sdk.bq1.a(tx, payload as String, "storePicture", this) === suspended) return suspended
                }
                return Unit
            }

            else -> {
                if (started) ResultKt.throwIfFailed(result)
                else {
                    ResultKt.throwIfFailed(result)
                    // Unlike kind 15, the handler and extras both come from members of primary,
                    // and the type comes from secondary.
                    val source = primary as zs3
                    val handler = source.a
                    val type = secondary as rm0
                    val extras = source.e.q
                    val key = payload as String
                    started = true
                    if (um0.a(handler, type, extras, key) === suspended) return suspended
                }
                return Unit
            }
        }
    }
}
