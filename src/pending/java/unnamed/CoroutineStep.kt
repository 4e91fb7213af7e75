/*
 * Implements one suspend lambda class whose behaviour is picked by a numeric kind. create makes a
 * fresh step with the same subject and kind for a new completion, and invoke builds such a step
 * and runs its first invokeSuspend. invokeSuspend dispatches on kind to one of twenty-four bodies,
 * each shaped as a small state machine. On the first pass a body checks the incoming value, sets
 * started, and calls one suspending operation with this step as continuation, returning the
 * suspended marker if that call suspends. When resumed with started already true, it rethrows any
 * failure in the value and finishes. Kinds 20, 21 and 23 do more work after their suspension
 * point: mapping a fetched outcome, notifying background listeners, or calling the handler after a
 * pause.
 */
package unnamed

import ads_mobile_sdk.a70
import ads_mobile_sdk.ao
import ads_mobile_sdk.d33
import ads_mobile_sdk.dq2
import ads_mobile_sdk.e80
import ads_mobile_sdk.fl2
import ads_mobile_sdk.g0
import ads_mobile_sdk.lu2
import ads_mobile_sdk.mu0
import ads_mobile_sdk.n23
import ads_mobile_sdk.ni2
import ads_mobile_sdk.np2
import ads_mobile_sdk.nu0
import ads_mobile_sdk.p32
import ads_mobile_sdk.pn
import ads_mobile_sdk.pu0
import ads_mobile_sdk.sb
import ads_mobile_sdk.so3
import ads_mobile_sdk.tu0
import ads_mobile_sdk.tx0
import ads_mobile_sdk.uo
import ads_mobile_sdk.w62
import ads_mobile_sdk.wc1
import ads_mobile_sdk.wd1
import ads_mobile_sdk.wf0
import ads_mobile_sdk.wv0
import ads_mobile_sdk.x60
import ads_mobile_sdk.xu0
import ads_mobile_sdk.zg2
import android.os.SystemClock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs on [subject].
 */
class CoroutineStep(
    @JvmField val subject: Any?,
    continuation: CoroutineFrame?,
    @JvmField val kind: Byte
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Set to true just before a body makes its suspending call, so the next invokeSuspend on this
     * instance takes the resume branch instead of starting the work again. A step from create or
     * invoke starts with false, so each run begins at the first pass.
     */
    @JvmField
    var started = false

    /**
     * The value argument is not used; only subject, kind and the new completion shape the copy.
     * Each nullable cast checks that subject has the type the kind expects, so a wrongly typed
     * non-null subject throws ClassCastException here rather than inside the body. Any kind
     * outside 0 to 22 yields a step of kind 23; for example, kind 40 becomes 23 and later runs the
     * else body.
     */
    override fun create(value: Any?, completion: CoroutineFrame?): CoroutineFrame {
        val target = subject
        return when (kind.toInt()) {
            // Kind 0 keeps the subject as a TaskHost; a null subject passes this cast but fails at
            // the non-null cast inside the body.
            0 -> CoroutineStep(target as TaskHost?, completion, 0)
            1 -> CoroutineStep(target as TextFieldHolder?, completion, 1)
            2 -> CoroutineStep(target as StepRunner?, completion, 2)
            3 -> CoroutineStep(target as StateFlowHolder?, completion, 3)
            4 -> CoroutineStep(target as RealTimeHolder?, completion, 4)
            5 -> CoroutineStep(target as RealTimeSource?, completion, 5)
            6 -> CoroutineStep(target as SuspendAction?, completion, 6)
            7 -> CoroutineStep(target as AdActivityCallback?, completion, 7)
            8 -> CoroutineStep(target as e80?, completion, 8)
            9 -> CoroutineStep(target as lu2?, completion, 9)
            10 -> CoroutineStep(target as nu0?, completion, 10)
            11 -> CoroutineStep(target as fl2?, completion, 11)
            12 -> CoroutineStep(target as ni2?, completion, 12)
            13 -> CoroutineStep(target as n23?, completion, 13)
            14 -> CoroutineStep(target as w62?, completion, 14)
            15 -> CoroutineStep(target as sb?, completion, 15)
            16 -> CoroutineStep(target as dq2?, completion, 16)
            17 -> CoroutineStep(target as x60?, completion, 17)
            18 -> CoroutineStep(target as uo?, completion, 18)
            19 -> CoroutineStep(target as wf0?, completion, 19)
            20 -> CoroutineStep(target as wc1?, completion, 20)
            21 -> CoroutineStep(target as g0?, completion, 21)
            22 -> CoroutineStep(target as pn?, completion, 22)
            else -> CoroutineStep(target as zg2?, completion, 23)
        }
    }

    /**
     * Kinds 0 to 6 go through create and the others build the same new step inline, so in every
     * branch a fresh instance runs invokeSuspend with Unit and the receiver itself is never
     * started. The scope argument is ignored. The return value is either the body's finished
     * result or the suspended marker, which the caller must treat as "result comes later through
     * completion".
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val target = subject
        return when (kind.toInt()) {
            0 -> (create(scope, completion as CoroutineFrame?) as CoroutineStep).invokeSuspend(Unit)
            1 -> (create(scope, completion as CoroutineFrame?) as CoroutineStep).invokeSuspend(Unit)
            2 -> (create(scope, completion as CoroutineFrame?) as CoroutineStep).invokeSuspend(Unit)
            3 -> (create(scope, completion as CoroutineFrame?) as CoroutineStep).invokeSuspend(Unit)
            4 -> (create(scope, completion as CoroutineFrame?) as CoroutineStep).invokeSuspend(Unit)
            5 -> (create(scope, completion as CoroutineFrame?) as CoroutineStep).invokeSuspend(Unit)
            6 -> (create(scope, completion as CoroutineFrame?) as CoroutineStep).invokeSuspend(Unit)
            // From kind 7 on, the step is constructed directly with the same cast and kind number
            // that create would use, so both paths give identical steps.
            7 -> CoroutineStep(target as AdActivityCallback?, completion as CoroutineFrame?, 7).invokeSuspend(Unit)
            8 -> CoroutineStep(target as e80?, completion as CoroutineFrame?, 8).invokeSuspend(Unit)
            9 -> CoroutineStep(target as lu2?, completion as CoroutineFrame?, 9).invokeSuspend(Unit)
            10 -> CoroutineStep(target as nu0?, completion as CoroutineFrame?, 10).invokeSuspend(Unit)
            11 -> CoroutineStep(target as fl2?, completion as CoroutineFrame?, 11).invokeSuspend(Unit)
            12 -> CoroutineStep(target as ni2?, completion as CoroutineFrame?, 12).invokeSuspend(Unit)
            13 -> CoroutineStep(target as n23?, completion as CoroutineFrame?, 13).invokeSuspend(Unit)
            14 -> CoroutineStep(target as w62?, completion as CoroutineFrame?, 14).invokeSuspend(Unit)
            15 -> CoroutineStep(target as sb?, completion as CoroutineFrame?, 15).invokeSuspend(Unit)
            16 -> CoroutineStep(target as dq2?, completion as CoroutineFrame?, 16).invokeSuspend(Unit)
            17 -> CoroutineStep(target as x60?, completion as CoroutineFrame?, 17).invokeSuspend(Unit)
            18 -> CoroutineStep(target as uo?, completion as CoroutineFrame?, 18).invokeSuspend(Unit)
            19 -> CoroutineStep(target as wf0?, completion as CoroutineFrame?, 19).invokeSuspend(Unit)
            20 -> CoroutineStep(target as wc1?, completion as CoroutineFrame?, 20).invokeSuspend(Unit)
            21 -> CoroutineStep(target as g0?, completion as CoroutineFrame?, 21).invokeSuspend(Unit)
            22 -> CoroutineStep(target as pn?, completion as CoroutineFrame?, 22).invokeSuspend(Unit)
            else -> CoroutineStep(target as zg2?, completion as CoroutineFrame?, 23).invokeSuspend(Unit)
        }
    }

    /**
     * value is Unit on the first call and the awaited call's result on resumption; throwOnFailure
     * rethrows it when it carries a failure, so errors from the awaited operation surface here.
     * The body returns the suspended marker while that operation is pending; otherwise it returns
     * its result, which is Unit for every kind except 20.
     */
    override fun invokeSuspend(value: Any?): Any? {
        // Holds the text cut in kind 1 so that it can be put on the clipboard after the field has
        // been updated.
        var selected: RichText? = null
        // In kind 1 result doubles as a flag: it stays null when nothing was cut, which ends the
        // body before any clipboard work.
        var result: Any? = null
        when (kind.toInt()) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    // On resumption the only remaining work is the failure check; the awaited
                    // call's own value is dropped and the body ends with Unit.
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val host = subject as TaskHost
                    // started is set before the call so that, if the call suspends, the later
                    // resume skips straight to the failure check instead of launching the task a
                    // second time.
                    started = true
                    // Runs a CoroutineTask of kind 9 built from the host, with this step passed as
                    // the continuation to resume when the scoped work completes.
                    val outcome = CoroutineHelpers.withScope(CoroutineTask(host, null, 9), this)
                    // Any outcome other than the marker is collapsed to Unit, so only a real
                    // suspension makes the step return early here.
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            1 -> {
                val holder = subject as TextFieldHolder?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    // Removes the selected text from the field and copies it to the clipboard.
                    if (!TextRanges.isCollapsed(holder!!.value().selection) && holder.isEditable()) {
                        // A cut happens only when the selection spans at least one character and
                        // the field is editable; a collapsed selection such as 4..4, or a
                        // read-only field, leaves selected and result null.
                        selected = MiscUtils.selectedText(holder.value())
                        result = selected
                        // The new text is the part before the selection joined to the part after
                        // it, each taken with the full text length as bound; for "abcdef" with
                        // 2..4 selected, the joined text is "abef".
                        val before = MiscUtils.textBeforeSelection(holder.value(), holder.value().text.content.length)
                        val after = MiscUtils.textAfterSelection(holder.value(), holder.value().text.content.length)
                        val builder = RichTextBuilder(before)
                        builder.append(after)
                        val joined = builder.build()
                        // The cursor lands on the lower end of the selection, so a backwards
                        // selection 4..2 also places it at 2, right where the removed text began.
                        val cursor = TextRanges.min(holder.value().selection)
                        val newValue = TextFieldHolder.createValue(joined, Ranges.of(cursor, cursor))
                        holder.onValueChange.invoke(newValue)
                        // Handles are hidden because the selection is now collapsed to a single
                        // cursor position.
                        holder.setHandleState(HandleState.None)
                        holder.state.changed = true
                    }
                    // Nothing was cut, so the clipboard is left alone and the step finishes
                    // without ever suspending.
                    if (result == null) {
                        return Unit
                    }
                    // When the holder has no clipboard the copy is skipped, but the text has
                    // already been removed from the field.
                    val clipboard = holder.clipboard
                    if (clipboard != null) {
                        val clip = ClipPayloads.fromText(selected)
                        // Within kind 1 started is set only here, so the resume branch is reached
                        // only after setClip itself suspended.
                        started = true
                        if ((clipboard as PlatformClipboard).setClip(clip) === suspended) {
                            return suspended
                        }
                    }
                }
                result = Unit
                return result
            }
            // Kind 2 hands all of its work to StepRunner.run, passing the possibly null subject
            // unchanged together with this step as continuation.
            2 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val runner = subject as StepRunner?
                    started = true
                    if (StepRunner.run(runner, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            3 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val holder = subject as StateFlowHolder
                    started = true
                    // A new ValueRef is created on each run and handed to the collector together
                    // with the holder, so nothing carries over between separate runs of this step.
                    val ref = ValueRef()
                    // collect returns only once the flow completes, so this step can remain
                    // suspended, with started true, for as long as the flow stays active.
                    val outcome = holder.source.flow().collect(FlowCollectorStep(ref, holder, 8), this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            4 -> {
                val holder = subject as RealTimeHolder?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    // holder!! throws NullPointerException if the step was built with a null
                    // subject; the check happens only on the first pass.
                    val events = holder!!.eventSource.realTimeEvents()
                    val handler = EventHandler(holder, 14)
                    started = true
                    // The handler reaches the event flow through two wrappers: first a
                    // FlowCollectorStep of kind 18 that also receives the holder, then a
                    // FlowCollectorWrapper of kind 24 that is the actual collector.
                    val collector = FlowCollectorStep(handler, holder, 18)
                    var outcome = events.collect(FlowCollectorWrapper(collector, 24), this)
                    // A non-marker result is replaced by Unit, so the following check returns
                    // early only on a real suspension.
                    if (outcome !== suspended) {
                        outcome = Unit
                    }
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            5 -> {
                val source = subject as RealTimeSource?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val events = source!!.eventSource.realTimeEvents()
                    // This has the same shape as kind 4, except that the handler is wrapped in
                    // FlowCollectorWrapper kinds 25 and then 26, and the source itself is not
                    // passed to either wrapper.
                    val handler = EventHandler(source, 16)
                    started = true
                    val wrapped = FlowCollectorWrapper(handler, 25)
                    var outcome = events.collect(FlowCollectorWrapper(wrapped, 26), this)
                    if (outcome !== suspended) {
                        outcome = Unit
                    }
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            6 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    // The subject itself is the suspend action to run; its return value is dropped
                    // once it completes and the step ends with Unit.
                    val action = subject as SuspendAction
                    started = true
                    if (action.invoke(this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            7 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val callback = subject as AdActivityCallback
                    // Reports a fixed failure to the callback: error code APP_NOT_FOREGROUND, a
                    // message about the missing DecorView, and no cause.
                    val failure = AdActivityFailure(
                        ErrorCode.APP_NOT_FOREGROUND,
                        "Activity failed to start, platform generated window has no DecorView.", null
                    )
                    started = true
                    if (callback.report(failure, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            8 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    // Kinds 8, 9, 11, 15, 18 and 19 all call a static method on the subject's
                    // type, passing the possibly null subject and this step; kind 15 also passes a
                    // null ShowOptions and kind 18 passes so3.SCROLL.
                    val checker = subject as e80?
                    started = true
                    if (e80.a(checker, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            9 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val checker = subject as lu2?
                    started = true
                    if (lu2.a(checker, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            10 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    // The cast to non-null nu0 throws if the subject is null; the call goes
                    // through the subject's a field rather than a static method.
                    val handler = subject as nu0
                    started = true
                    val outcome = handler.a.b(this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            11 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val dispatcher = subject as fl2?
                    started = true
                    if (fl2.a(dispatcher, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            12 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val dispatcher = (subject as ni2).a
                    started = true
                    // Passes the constant wv0.CUI_NAME_CENTRALIZED_MANAGER_RESUME_FOR_AD_CLOSE to
                    // the object held in the subject's a field, with this step as continuation.
                    val outcome = dispatcher.a(wv0.CUI_NAME_CENTRALIZED_MANAGER_RESUME_FOR_AD_CLOSE, this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            13 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    // The e field is read when the first pass runs, so a later change to that
                    // field does not affect a step that is already suspended.
                    val closer = (subject as n23).e
                    started = true
                    if (closer.d(this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            14 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    // The loader is reached through two field reads, f and then a, made at the
                    // start of the first pass; the step then awaits its a call.
                    val loader: tx0 = (subject as w62).f.a
                    started = true
                    if (loader.a(this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            15 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val presenter = subject as sb?
                    started = true
                    // This step is cast to CoroutineFrameImpl because sb.a takes that type, and
                    // the cast fails if the step is not one.
                    if (sb.a(presenter, null as ShowOptions?, this as CoroutineFrameImpl) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            16 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val bridge = subject as dq2
                    // The block np2 is built from the bridge and run in the bridge's own context
                    // o. This step is resumed once the block has finished in that context.
                    val context: CoroutineContext = bridge.o
                    val block = np2(bridge, null, 0)
                    started = true
                    if (CoroutineCalls.switchContext(context, block, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            17 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val tracker = subject as x60
                    started = true
                    if (tracker.a(this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            18 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val tracker = subject as uo?
                    val direction = so3.SCROLL
                    started = true
                    // so3.SCROLL is passed as a fixed argument, so this kind always reports the
                    // same value to uo.a, whatever the subject's state.
                    if (uo.a(tracker, direction, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            19 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val checker = subject as wf0?
                    started = true
                    if (wf0.a(checker, this) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            20 -> {
                // fetched starts as the resume value, so after a suspension it already holds the
                // result of p32.b and flows into the mapping below. On a first pass that does not
                // suspend, it is replaced by the direct return value.
                var fetched = value
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(fetched)
                } else {
                    Results.throwOnFailure(fetched)
                    val cache = (subject as wc1).f
                    started = true
                    fetched = p32.b(cache, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                // The outcome is either a pu0, which is returned unchanged, or an xu0 whose
                // payload is unwrapped; any other subtype makes the xu0 cast throw
                // ClassCastException.
                val outcome = fetched as Outcome
                if (outcome is pu0) {
                    result = outcome
                } else {
                    // The payload is expected to be a d33, and its b field is the entry that is
                    // checked and rewrapped below.
                    val entry = ((outcome as xu0).b as d33).b
                    // An entry whose d is null becomes a tu0 error with INTERNAL_ERROR instead of
                    // a success. Otherwise the entry is wrapped in a new xu0, so callers receive
                    // the entry rather than the d33 around it.
                    if (entry.d == null) {
                        result = tu0("Raw JSON for cache is missing", wd1.INTERNAL_ERROR)
                    } else {
                        result = xu0(entry)
                    }
                }
                return result
            }
            21 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val flags = (subject as g0).f
                    // The delay is read from a flag whose default is 500 milliseconds; the
                    // rawValue of the returned TimeSpan is what pause receives.
                    val delayValue = (flags.a(
                        "gads:app_activity_tracker:notify_background_listeners_delay_ms",
                        FlagDefaults.duration(
                            500, TimeUnitKind.MILLISECONDS,
                            "gads:app_activity_tracker:notify_background_listeners_delay_ms"
                        ), ao.a
                    ) as TimeSpan).rawValue
                    started = true
                    // The background check below runs only after this pause, so it sees the
                    // tracker state as it is once the delay has passed, not as it was when the
                    // step started.
                    if (CoroutineCalls.pause(delayValue, this) === suspended) {
                        return suspended
                    }
                }
                val tracker = subject as g0
                // The check and the update of o both happen under the tracker's monitor, so two
                // kind-21 steps finishing together cannot both pass it. The nested synchronized on
                // the same object re-enters the lock already held.
                synchronized(tracker) {
                    // Listeners are notified only while l is true and o is still false. Since o is
                    // set to true straight away, a later pass that finds o true does nothing.
                    if (tracker.l) {
                        val backgrounded = synchronized(tracker) {
                            tracker.o
                        }
                        if (!backgrounded) {
                            mu0.b("App is now backgrounded", null)
                            tracker.o = true
                            // now is taken from the elapsed-realtime clock, which keeps counting
                            // through deep sleep, in milliseconds, and is converted to a duration
                            // once so that every listener receives the same timestamp.
                            val now = CoroutineHelpers.toDuration(SystemClock.elapsedRealtime(), TimeUnitKind.MILLISECONDS)
                            // Each listener is wrapped in its own task and handed to
                            // CoroutineCalls.launchTask in scope e with an empty extra context,
                            // rather than being called inline while the lock is held.
                            for (listener in tracker.h as LinkedHashSet<BackgroundListener>) {
                                val scope = tracker.e
                                val notify = ads_mobile_sdk.v(listener, now, null, 1)
                                val context = EmptyCoroutineContext
                                CoroutineCalls.launchTask(scope, context, null, LaunchedTask(notify, null, 6), 2)
                            }
                        }
                    }
                    result = Unit
                }
                // The result is Unit whether or not any listeners were notified; the only side
                // effect of a repeated pass is the lock round trip.
                return result
            }
            22 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    val renderer = subject as pn
                    started = true
                    // Calls the renderer with a null a70, and this step cast to CoroutineFrameImpl
                    // as the continuation.
                    if (renderer.a(null as a70?, this as CoroutineFrameImpl) === suspended) {
                        return suspended
                    }
                }
                result = Unit
                return result
            }
            else -> {
                // Every kind above 22 ends up here, because create and invoke only ever build kind
                // 23 for such values.
                val handler = subject as zg2?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    // handler!! throws NullPointerException on a null subject. The pause length is
                    // the B0 value read from the handler's a field at the start of the first pass.
                    val delayValue = handler!!.a.B0
                    started = true
                    if (CoroutineCalls.pause(delayValue, this) === suspended) {
                        return suspended
                    }
                }
                // zg2.a runs only after the pause, on the resume pass or directly when the pause
                // did not suspend, and never before the delay.
                zg2.a(handler)
                result = Unit
                return result
            }
        }
    }
}
