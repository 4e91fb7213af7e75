/*
 * Runs one of fifteen coroutine bodies, chosen by a kind byte, from a single suspend-lambda class:
 * bytes 0 to 13 each have a branch, and any other value takes the last one. A caller fills the
 * slots first to fourth through a constructor. invoke or create then copies the instance into a
 * fresh one for each run, and invokeSuspend executes the chosen branch. Most branches work as a
 * state machine: on the first call they rethrow a failed result, set flag, call a suspending
 * function and return COROUTINE_SUSPENDED if it suspends; on resumption flag is true, so they only
 * recheck result and finish. Values needed after a suspension are parked in receiver, first or
 * second, while kind 6 computes and returns a value without suspending.
 */
package unnamed

import ads_mobile_sdk.hd2
import ads_mobile_sdk.jy0
import ads_mobile_sdk.pk3
import ads_mobile_sdk.rr1
import ads_mobile_sdk.uw2
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Suspend body shared by several callers; [kind] selects the branch that [invokeSuspend] runs.
 * [receiver] holds the scope or a value saved across a suspension, [flag] marks a started body
 * (for kind 6 it carries the enable switch instead).
 */
class SuspendTask3 : SuspendLambda3, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in create, invoke and invokeSuspend. create rebuilds any byte outside 0
     * to 13 as 14.
     */
    val kind: Byte
    /**
     * Kinds 11 and 12 keep their constructor inputs in third and fourth (kind 11 also uses
     * second), which leaves first and second free to hold values across a suspension.
     */
    val third: Any?
    val fourth: Any?
    var first: Any? = null
    /**
     * first and second are mutable so that kind 11 can store its ValueRef, and kind 12 its
     * registry and key, before suspending; on resumption those branches read them back from here.
     */
    var second: Any? = null
    /**
     * False until a branch has started its suspending call, and invokeSuspend treats true as a
     * resumption. For kind 6 it holds the enable switch from the constructor instead, and the body
     * never changes it.
     */
    var flag: Boolean = false
    /**
     * For kinds 0, 4 and 6 to 11, create sets this from its value parameter (a scope, channel,
     * dispatcher or notification state, depending on kind); kinds 1, 2, 3, 13 and the last kind
     * get the object passed as saved. Kind 5 uses it to keep the charset across the read, kind 11
     * the dispatcher and kind 12 the lock.
     */
    var receiver: Any? = null

    /**
     * Kind 6 leaves receiver empty; create fills it with the NotificationState that the body
     * edits.
     */
    constructor(
        subject: NotificationSubject,
        types: Set<*>,
        enabled: Boolean,
        tracker: AnalyticsTracker,
        eventContext: EventContext,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 6
        first = subject
        second = types
        flag = enabled
        third = tracker
        fourth = eventContext
    }

    /**
     * Builds kind 11 with first left null; first is filled with the ValueRef only when the body is
     * about to suspend.
     */
    constructor(controller: DragController, axis: ScrollAxis, ref: ValueRef, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 11
        second = controller
        third = axis
        fourth = ref
    }

    /**
     * Used for kinds 0, 4, 5 and 7 to 10, whose receiver comes later from create's value
     * parameter, except kind 5, which leaves receiver empty until it suspends.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        first = value1
        second = value2
        third = value3
        fourth = value4
    }

    /**
     * Fills receiver up front; create uses this for kinds 1, 2, 3, 13 and 14, which take their
     * receiver from the current instance rather than from create's value.
     */
    constructor(
        saved: Any?,
        value1: Any?,
        value2: Any?,
        value3: Any?,
        value4: Any?,
        completion: CoroutineContinuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        receiver = saved
        first = value1
        second = value2
        third = value3
        fourth = value4
    }

    /**
     * Builds kind 12 with only third and fourth set; the body writes first, second and receiver
     * before it waits for the lock.
     */
    constructor(registry: hd2, key: Pair<*, *>, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 12
        third = registry
        fourth = key
    }

    /**
     * Makes a fresh instance of the same kind, with the slot values cast to the types the matching
     * branch expects, so one template instance can start many runs whose resume state does not
     * mix. For kinds 0, 4 and 6 to 11, value becomes the new instance's receiver; the other kinds
     * ignore it.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val kind = this.kind
        val fourth = this.fourth
        val third = this.third
        return when (kind.toInt()) {
            0 -> {
                val task = SuspendTask3(
                    first as ViewSessionHost?, second as Function1<*, *>?, third as SessionHolder?,
                    fourth as SessionCallback?, completion, 0.toByte()
                )
                task.receiver = value
                task
            }
            // receiver is carried over from this instance rather than taken from value.
            1 -> SuspendTask3(
                receiver as StateOwner?, first as Context?, second as ScreenController?,
                third as MutableStateRef?, fourth as MutableStateRef?, completion, 1.toByte()
            )
            2 -> SuspendTask3(
                receiver as TextEditSession?, first as MutableStateRef?, second as InputServiceRef?,
                third as EditValueRef?, fourth as InputOptions?, completion, 2.toByte()
            )
            3 -> SuspendTask3(
                receiver as RectRequester?, first as SelectionValue?, second as TextEditSession?,
                third as LayoutResultHolder?, fourth as OffsetMap?, completion, 3.toByte()
            )
            4 -> {
                val task = SuspendTask3(
                    first as ContentSerializer?, second, third as SerialFormat?, fourth as Charset?,
                    completion, 4.toByte()
                )
                task.receiver = value
                task
            }
            5 -> SuspendTask3(
                first as ByteReadSource?, second as Charset?, third as StringBuilder?, fourth as LogSink?,
                completion, 5.toByte()
            )
            // Passes flag on as the enable switch, so the copy keeps the same setting.
            6 -> {
                val task = SuspendTask3(
                    first as NotificationSubject, second as Set<*>, flag, third as AnalyticsTracker,
                    fourth as EventContext, completion
                )
                task.receiver = value
                task
            }
            7 -> {
                val task = SuspendTask3(
                    first as LifecycleOwnerRef?, second as ObservedState?, third as ObservedState?,
                    fourth as UpdateSink?, completion, 7.toByte()
                )
                task.receiver = value
                task
            }
            8 -> {
                val task = SuspendTask3(
                    first as GestureScope?, second as GestureState?, third as GestureConfig?,
                    fourth as GestureTracker?, completion, 8.toByte()
                )
                task.receiver = value
                task
            }
            9 -> {
                val task = SuspendTask3(
                    first as GestureScope?, second as Function1<*, *>?, third as GestureCallback?,
                    fourth as Function1<*, *>?, completion, 9.toByte()
                )
                task.receiver = value
                task
            }
            10 -> {
                val task = SuspendTask3(
                    first as Function2<*, *, *>?, second as ScopeOwner?, third as TaskScope?,
                    fourth as AtomicReference<*>?, completion, 10.toByte()
                )
                task.receiver = value
                task
            }
            11 -> {
                val task = SuspendTask3(second as DragController, third as ScrollAxis, fourth as ValueRef, completion)
                task.receiver = value
                task
            }
            // Kind 12 needs no receiver, so value is dropped.
            12 -> SuspendTask3(third as hd2, fourth as Pair<*, *>, completion)
            13 -> SuspendTask3(
                receiver as pk3?, first as jy0?, second as String?, third as String?, fourth as String?,
                completion, 13.toByte()
            )
            else -> SuspendTask3(
                receiver as rr1?, first as ViewGroup?, second as uw2?, third as Activity?, fourth as Window?,
                completion, 14.toByte()
            )
        }
    }

    /**
     * Starts a run: p1 is the coroutine's argument and p2 its completion. The new instance's flag
     * is false except for kind 6, whose body does not read flag as a state, so invokeSuspend(Unit)
     * begins at the not-started state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            1 -> (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            2 -> (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            3 -> (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            4 -> (create(p1 as WriteChannel?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            5 -> (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            6 -> (create(p1 as NotificationState?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            7 -> (create(p1 as ChannelScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            8 -> (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            9 -> (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            10 -> (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            11 -> (create(p1 as ScrollDispatcher?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            // Kind 12 builds its instance directly and does not use p1.
            12 -> {
                val scope = p1 as TaskScope?
                val completion = p2 as CoroutineContinuation
                SuspendTask3(third as hd2, fourth as Pair<*, *>, completion).invokeSuspend(Unit)
            }
            13 -> (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
            else -> (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTask3).invokeSuspend(Unit)
        }
    }

    /**
     * In every suspending branch, result is either the value a resumed call delivered or a wrapped
     * failure; ResultSupport.throwOnFailure rethrows a failure before anything else runs.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            // Kind 0 keeps holder.current pointing at the new session while host.runSession runs,
            // and resets it to null whenever the run ends with an exception, whether the exception
            // is thrown at once or after a resumption.
            0 -> {
                val holder = third as SessionHolder
                val host = first as ViewSessionHost
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // On resumption a failure is rethrown. A normal resumption also ends in
                // KotlinNothingValueException, and either way the catch clears holder.current.
                if (flag) {
                    try {
                        ResultSupport.throwOnFailure(result)
                        throw KotlinNothingValueException()
                    } catch (e: Throwable) {
                        holder.current = null
                        throw e
                    }
                }
                ResultSupport.throwOnFailure(result)
                val scope = receiver as TaskScope
                val tracker = TrackerPair(host.view)
                val session = ViewSession(host.view, SessionCallbackAdapter(fourth as SessionCallback), tracker)
                // The tracking task is launched in the caller's scope only when
                // SessionFlags.trackingEnabled is set; it receives the holder and the same
                // TrackerPair that the session uses.
                if (SessionFlags.trackingEnabled) {
                    CoroutineLaunch.launch(scope, null, null, SessionTrackingTask(holder, tracker, null, 0.toByte()), 3)
                }
                // The optional callback sees the session before it is published to holder.current.
                val callback = second as Function1<Any?, Any?>?
                if (callback != null) {
                    callback.invoke(session)
                }
                holder.current = session
                try {
                    // flag is set before the call, so a resumption enters the branch above.
                    flag = true
                    if (host.runSession(session, this) === suspended) {
                        return suspended
                    }
                    // runSession never completes normally
                    throw KotlinNothingValueException()
                } catch (e: Throwable) {
                    holder.current = null
                    throw e
                }
            }
            // Kind 1 collects the owner's stateFlow into a ValueCollector built from the four
            // slots. After collect returns, whether at once or after resumption, control reaches
            // CoroutineErrors.unreachable().
            1 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (flag) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val handle = (receiver as StateOwner).stateFlow
                    val collector = ValueCollector(
                        first as Context, second as ScreenController, third as MutableStateRef,
                        fourth as MutableStateRef, 0.toByte()
                    )
                    flag = true
                    if (handle.source.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                CoroutineErrors.unreachable()
                return null
            }
            // Kind 2 releases the text session through TextSessions.release on every exit: normal
            // completion, a failure thrown on the first call, and a failure delivered on
            // resumption.
            2 -> {
                val session = receiver as TextEditSession
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (flag) {
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        TextSessions.release(session)
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    try {
                        val state = first as MutableStateRef
                        // The values come from a StateReader over the state slot. They are
                        // collected into a ValueCollector that also receives the session, the
                        // service, the value ref and the options.
                        val values = androidx.datastore.preferences.protobuf.n.t(StateReader(state, 14.toByte()))
                        val collector = ValueCollector(
                            session, second as InputServiceRef, third as EditValueRef, fourth as InputOptions, 1.toByte()
                        )
                        flag = true
                        if (values.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        TextSessions.release(session)
                        throw e
                    }
                }
                // Reached after collect completes, either without suspending or on a successful
                // resumption.
                TextSessions.release(session)
                return Unit
            }
            // Kind 3 passes the cursor rectangle for the end of the current selection, mapped
            // through offsetMap into transformed text, to requester.request.
            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (flag) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val requester = receiver as RectRequester
                    val selection = first as SelectionValue
                    val config = (second as TextEditSession).layoutConfig
                    val layout = (third as LayoutResultHolder).layout
                    val offsetMap = fourth as OffsetMap
                    flag = true
                    val offset = offsetMap.toTransformed(TextRanges.endOffset(selection.selection))
                    val bounds: Bounds
                    // An offset inside the text uses its own cursor rect, and an offset at or past
                    // the end uses the previous character's. Empty text at offset 0 uses a width-1
                    // rect sized from the default text size. Example with an identity map: text
                    // "abc" with selection end 3 gives offset 3, which is neither below 3 nor 0,
                    // so cursorRect(2) is used.
                    if (offset < layout.input.text.raw.length) {
                        bounds = layout.cursorRect(offset)
                    } else if (offset != 0) {
                        bounds = layout.cursorRect(offset - 1)
                    } else {
                        val size = TextMeasure.defaultSize(config.textStyle, config.density, config.fontResolver)
                        // Only the low 32 bits of the packed size become the fourth Bounds
                        // argument.
                        bounds = Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt())
                    }
                    val requested = requester.request(bounds, this)
                    if (requested === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 4 writes the content to the channel with the given format and charset through
            // ContentSerializer.write, and returns Unit once that completes.
            4 -> {
                val channel = receiver as WriteChannel?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (flag) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val serializer = first as ContentSerializer
                    val content = second as SerialContent
                    val format = third as SerialFormat
                    val charset = fourth as Charset
                    // The field is cleared before suspending; the channel still reaches write
                    // through the local variable, but this instance no longer holds it while it
                    // waits.
                    receiver = null
                    flag = true
                    if (serializer.write(content, format, charset, channel, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 5 reads the whole byte source and appends it to builder between BODY START and
            // BODY END lines. It then writes the builder's text to sink and closes the sink.
            5 -> {
                val sink = fourth as LogSink
                var builder = third as StringBuilder
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // Before the first call, a failed result is rethrown outside the try, so in that
                // case the sink is neither written nor closed.
                if (!flag) {
                    ResultSupport.throwOnFailure(result)
                }
                try {
                    val charset: Charset
                    var packet: Any? = result
                    var readFailed = false
                    // On resumption the charset saved in receiver is used, and a failed read is
                    // recorded in readFailed instead of being thrown.
                    if (flag) {
                        charset = receiver as Charset
                        try {
                            ResultSupport.throwOnFailure(result)
                        } catch (e: Throwable) {
                            readFailed = true
                        }
                    } else {
                        val source = first as ByteReadSource
                        charset = second as Charset
                        try {
                            // The charset is saved and flag set before readRemaining, so that a
                            // resumption can decode with that charset.
                            receiver = charset
                            flag = true
                            packet = ChannelReads.readRemaining(source, this)
                            if (packet === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            readFailed = true
                        }
                    }
                    // a body that cannot be read or decoded is logged as omitted
                    var text: String? = null
                    // Any exception from readText leaves text null.
                    if (!readFailed) {
                        try {
                            text = PacketText.readText(packet as PacketData, charset, 2)
                        } catch (e: Throwable) {
                            text = null
                        }
                    }
                    // Example: a body that decodes to "hi" yields BODY START, hi and BODY END
                    // separated by newlines. After a failed read or decode, "[request body
                    // omitted]" takes the place of hi.
                    val body = if (text == null) "[request body omitted]" else text
                    builder = builder.append("BODY START")
                    builder = builder.append('\n')
                    builder = builder.append(body)
                    builder = builder.append('\n')
                    builder = builder.append("BODY END")
                } catch (e: Throwable) {
                    // If building the text throws, whatever builder already holds is written and
                    // the sink closed before the exception propagates.
                    sink.write(builder.toString())
                    sink.close()
                    throw e
                }
                sink.write(builder.toString())
                sink.close()
                return Unit
            }
            // Kind 6 does not suspend. It returns a new NotificationState in which the subject's
            // requested notification types are switched on or off, built from state through
            // NotificationEdits calls.
            6 -> {
                val state = receiver as NotificationState
                ResultSupport.throwOnFailure(result)
                val subject = first as NotificationSubject
                val types = second as Set<NotificationType>
                val enabled = flag
                val tracker = third as AnalyticsTracker
                val eventContext = fourth as EventContext
                // matching holds the subject's existing overrides whose type is one of the
                // requested types.
                val matching = ArrayList<NotificationOverride>()
                for (override in NotificationQueries.overridesFor(state.config, subject)) {
                    if (types.contains(override.type)) {
                        matching.add(override)
                    }
                }
                // missing holds the requested types that have no override in matching, compared by
                // identity. Example: types {A, B} with only an A override gives matching [A
                // override] and missing [B].
                val missing = ArrayList<NotificationType>()
                outer@ for (type in types) {
                    if (!matching.isEmpty()) {
                        for (override in matching) {
                            if (type === override.type) {
                                continue@outer
                            }
                        }
                    }
                    missing.add(type)
                }
                // Each missing type becomes a NotificationSetting for the subject's id; in the
                // example, that is one setting for B.
                val added = ArrayList<NotificationSetting>(CollectionSizes.sizeOrDefault(missing, 10))
                for (type in missing) {
                    val id = subject.id
                    added.add(NotificationSettingCompanion.of(id, type))
                }
                // The new settings are applied with the enable switch and the matching overrides
                // with its inverse, so both kinds of entry move to the requested state in one
                // updated value.
                var updated = NotificationEdits.applyOverrides(
                    NotificationEdits.applySettings(state, added.toSet(), enabled), matching.toSet(), !enabled
                )
                // When enabling, the analytics event is tracked only if every added setting is
                // among the defaults for the subject's id type. An empty added list passes, since
                // containsAll of an empty collection is true.
                if (enabled) {
                    val id = subject.id
                    val existing = NotificationQueries.typesFor(state, id.type)
                    val defaults = ArrayList<NotificationSetting>(CollectionSizes.sizeOrDefault(existing, 10))
                    for (type in existing) {
                        defaults.add(NotificationSettingCompanion.of(id, type))
                    }
                    if (defaults.toSet().containsAll(added)) {
                        // Uppercasing with Locale.ROOT keeps the attribute independent of the
                        // device locale.
                        val typeName = subject.id.type.toString().uppercase(Locale.ROOT)
                        val contextValue = eventContext.value
                        val attributes = MapFactory.of(Pair("context", contextValue), Pair("type", typeName))
                        tracker.events.track("SetDefaultNotifications", attributes)
                    }
                }
                if (!enabled) {
                    // drop the subject's overrides for these types and the settings they left behind
                    val forSubject = ArrayList<NotificationOverride>()
                    for (override in updated.config.overrides) {
                        if (override.subjectId == subject.id) {
                            forSubject.add(override)
                        }
                    }
                    // The subject's overrides in the updated config whose type is requested are
                    // removed with applyOverrides(..., false).
                    val toRemove = ArrayList<NotificationOverride>()
                    for (override in forSubject.toSet()) {
                        if (types.contains(override.type)) {
                            toRemove.add(override)
                        }
                    }
                    val cleared = NotificationEdits.applyOverrides(updated, toRemove.toSet(), false)
                    val config = cleared.config
                    // current holds the subject's settings for the requested types in the cleared
                    // config.
                    val current = ArrayList<NotificationSetting>()
                    for (setting in NotificationQueries.settingsFor(config, subject)) {
                        if (types.contains(setting.type)) {
                            current.add(setting)
                        }
                    }
                    // remaining holds the overrides that the cleared config still reports for the
                    // subject and the requested types; each one is converted with toSetting.
                    val remaining = ArrayList<NotificationOverride>()
                    for (override in NotificationQueries.overridesFor(config, subject)) {
                        if (types.contains(override.type)) {
                            remaining.add(override)
                        }
                    }
                    val converted = ArrayList<NotificationSetting>(CollectionSizes.sizeOrDefault(remaining, 10))
                    for (override in remaining) {
                        converted.add(override.toSetting())
                    }
                    // stale holds the converted settings that equal an entry in current;
                    // applySettings(..., false) removes them from cleared to give the result.
                    val stale = ArrayList<NotificationSetting>()
                    for (setting in converted) {
                        if (current.contains(setting)) {
                            stale.add(setting)
                        }
                    }
                    updated = NotificationEdits.applySettings(cleared, stale.toSet(), false)
                }
                // The enabling path returns the state built before the analytics check, and the
                // disabling path returns the further cleaned state.
                return updated
            }
            // Kind 7 passes owner, LifecycleStage.STARTED and a ScopedBlock over the two observed
            // states, the scope and the sink to LifecycleRepeat.repeatOn, and returns Unit when
            // that call completes.
            7 -> {
                val scope = receiver as ChannelScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (flag) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val owner = first as LifecycleOwnerRef
                    val stage = LifecycleStage.STARTED
                    val block = ScopedBlock(
                        second as ObservedState, scope, third as ObservedState, fourth as UpdateSink, null, 27.toByte()
                    )
                    // The scope has already been handed to the block, so the field is cleared
                    // before waiting.
                    receiver = null
                    flag = true
                    if (LifecycleRepeat.repeatOn(owner, stage, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 8 hands a GestureTask, built from the scope and the state, config and tracker
            // slots, to GestureRunner.run on the gesture scope, and returns Unit when the run
            // completes.
            8 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (flag) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as TaskScope?
                    val gestureScope = first as GestureScope
                    val task = GestureTask(
                        scope, second as GestureState, third as GestureConfig, fourth as GestureTracker, null, 2.toByte()
                    )
                    flag = true
                    if (GestureRunner.run(gestureScope, task, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 9 does the same with a GestureHandlerTask. It creates a new GestureTracker for
            // the gesture scope on each run and passes the two function slots and the callback to
            // the task.
            9 -> {
                val gestureScope = first as GestureScope
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (flag) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as TaskScope?
                    val tracker = GestureTracker(gestureScope)
                    val handler = GestureHandlerTask(
                        scope, tracker, second as Function1<*, *>, third as GestureCallback,
                        fourth as Function1<*, *>, null
                    )
                    flag = true
                    if (GestureRunner.run(gestureScope, handler, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 10 calls the block in first with a ChildScope built from the scope, the owner,
            // the parent scope, the block itself and the atomic reference, and returns whatever
            // the block returns.
            10 -> {
                if (flag) {
                    ResultSupport.throwOnFailure(result)
                    return result
                }
                ResultSupport.throwOnFailure(result)
                val scope = receiver as TaskScope?
                val child = ChildScope(
                    scope, second as ScopeOwner, third as TaskScope, first as Function2<*, *, *>,
                    fourth as AtomicReference<*>
                )
                val block = first as Function2<Any?, Any?, Any?>
                flag = true
                // A COROUTINE_SUSPENDED from the block passes straight back; on resumption the
                // branch above returns the delivered result as the result of the run.
                return block.invoke(child, this)
            }
            // Kind 11 applies drag deltas to a scroll. It scrolls by the delta in ref; while the
            // latest delta is not finished, it waits for the next one from controller.deltas,
            // records it in the two velocity trackers and scrolls again.
            11 -> {
                val axis = third as ScrollAxis
                val ref = fourth as ValueRef
                val controller = second as DragController
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val scope: ScrollDispatcher
                var target: ValueRef
                var next: Any?
                if (flag) {
                    // On resumption the ValueRef and the dispatcher are restored from first and
                    // receiver, and the received delta arrives as result.
                    target = first as ValueRef
                    scope = receiver as ScrollDispatcher
                    ResultSupport.throwOnFailure(result)
                    next = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = receiver as ScrollDispatcher
                    // The offset is adjusted and converted to a float along axis, then mapped to
                    // the controller's axis and constrained before scrollBy. Whatever scrollBy
                    // returns is adjusted and passed to consume.
                    val delta = axis.toFloat(axis.adjust((ref.value as DragDelta).offset))
                    val scrollAxis = controller.axis
                    scrollAxis.consume(scrollAxis.adjust(scope.scrollBy(1, scrollAxis.constrain(scrollAxis.toOffset(delta)))))
                    // A finished delta ends the run after its own scroll, without waiting.
                    if ((ref.value as DragDelta).finished) {
                        return Unit
                    }
                    val deltas = controller.deltas
                    // These are saved before suspending so that the resume path can restore them.
                    receiver = scope
                    first = ref
                    flag = true
                    next = SuspendCalls.run(ChannelTask(deltas, null, 10.toByte()), this)
                    if (next === suspended) {
                        return suspended
                    }
                    target = ref
                }
                // scroll by each received delta, merging any that are already queued, until one is finished
                while (true) {
                    // target is ref on both paths, so the received delta replaces ref's value.
                    target.value = next
                    val current = ref.value as DragDelta
                    val trackers = controller.trackers
                    // The packed offset carries x in its high 32 bits and y in its low 32 bits as
                    // float bits. For x 3.0f and y 4.0f, the first tracker records 3.0 and the
                    // second 4.0 at current.time.
                    val time = current.time
                    val packed = current.offset
                    (trackers.first as AxisVelocityTracker).addDataPoint(Float.fromBits((packed shr 32).toInt()), time)
                    (trackers.second as AxisVelocityTracker).addDataPoint(Float.fromBits((packed and 0xffffffffL).toInt()), time)
                    // One more delta, if already queued, is taken without waiting, fed to the
                    // trackers and merged into ref before the scroll, so two queued deltas become
                    // a single scroll call.
                    val polled = DragController.poll(controller.deltas)
                    if (polled != null) {
                        val polledTrackers = controller.trackers
                        val polledTime = polled.time
                        val polledPacked = polled.offset
                        (polledTrackers.first as AxisVelocityTracker).addDataPoint(Float.fromBits((polledPacked shr 32).toInt()), polledTime)
                        (polledTrackers.second as AxisVelocityTracker).addDataPoint(Float.fromBits((polledPacked and 0xffffffffL).toInt()), polledTime)
                        ref.value = (ref.value as DragDelta).merge(polled)
                    }
                    val delta = axis.toFloat(axis.adjust((ref.value as DragDelta).offset))
                    val scrollAxis = controller.axis
                    scrollAxis.consume(scrollAxis.adjust(scope.scrollBy(1, scrollAxis.constrain(scrollAxis.toOffset(delta)))))
                    if ((ref.value as DragDelta).finished) {
                        return Unit
                    }
                    val deltas = controller.deltas
                    receiver = scope
                    first = ref
                    flag = true
                    next = SuspendCalls.run(ChannelTask(deltas, null, 10.toByte()), this)
                    if (next === suspended) {
                        return suspended
                    }
                    target = ref
                }
            }
            // Kind 12 locks the AsyncLock read from the registry, calls remove(key) on the
            // registry's collection while holding the lock, unlocks, and returns what remove
            // returned.
            12 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val key: Pair<*, *>
                val registry: hd2
                val lock: AsyncLock
                if (flag) {
                    key = second as Pair<*, *>
                    registry = first as hd2
                    lock = receiver as AsyncLock
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    registry = third as hd2
                    lock = registry.m
                    key = fourth as Pair<*, *>
                    // Lock, registry and key are parked in receiver, first and second, because a
                    // resumption reads them from there.
                    receiver = lock
                    first = registry
                    second = key
                    flag = true
                    // If lock suspends, the body continues on resumption with flag set. A failed
                    // resumption throws before the try, so unlock runs only after lock has
                    // returned normally.
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                val removed: Any?
                try {
                    removed = registry.n.remove(key)
                } finally {
                    // The lock is released even when remove throws.
                    lock.unlock(null)
                }
                return removed
            }
            // Kind 13 calls a on the pk3 receiver with the a value of the jy0 slot and the three
            // string slots, then returns Unit.
            13 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (flag) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val loader = receiver as pk3
                    val config = (first as jy0).a
                    val firstValue = second as String
                    val secondValue = third as String
                    val thirdValue = fourth as String
                    flag = true
                    val marker = pk3.Y
                    if (loader.a(config, firstValue, secondValue, thirdValue, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // The last kind calls a on the rr1 receiver with the view group, the uw2 slot, the
                // activity, the window and the receiver's own h and g values, then returns Unit.
                val owner = receiver as rr1
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (flag) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val container = first as ViewGroup
                    val options = second as uw2
                    val activity = third as Activity
                    val window = fourth as Window
                    val h = owner.h
                    val g = owner.g
                    flag = true
                    // flag was set just before, so a resumption only checks result and returns
                    // Unit.
                    if (owner.a(container, options, activity, window, h, g, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
