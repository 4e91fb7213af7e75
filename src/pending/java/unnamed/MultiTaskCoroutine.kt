/*
 * Packs twenty-nine separate coroutine bodies into one suspend-lambda class, and stateId picks
 * which one runs. Most bodies make a single suspending hand-off to another component, such as flow
 * collection or emission, ad loading, URL handling, signal requests or error reporting, and then
 * finish. A caller invokes an instance as a Function2. invoke calls create, which copies stateId
 * and the captured receiver and argument into a fresh instance, and then starts it with Unit. On
 * first entry a body sets resumed before its suspending call. When the callee later resumes this
 * continuation, invokeSuspend runs the same body again, and the resumed branch only checks the
 * result.
 */
package unnamed

import ads_mobile_sdk.a21
import ads_mobile_sdk.bq1
import ads_mobile_sdk.bs3
import ads_mobile_sdk.cs0
import ads_mobile_sdk.dv0
import ads_mobile_sdk.et0
import ads_mobile_sdk.eu2
import ads_mobile_sdk.f01
import ads_mobile_sdk.hr1
import ads_mobile_sdk.i82
import ads_mobile_sdk.it1
import ads_mobile_sdk.iu
import ads_mobile_sdk.iw1
import ads_mobile_sdk.iy0
import ads_mobile_sdk.j01
import ads_mobile_sdk.jx1
import ads_mobile_sdk.kq2
import ads_mobile_sdk.lu2
import ads_mobile_sdk.of1
import ads_mobile_sdk.of3
import ads_mobile_sdk.p71
import ads_mobile_sdk.pu0
import ads_mobile_sdk.qi
import ads_mobile_sdk.qu0
import ads_mobile_sdk.re1
import ads_mobile_sdk.rf0
import ads_mobile_sdk.rm
import ads_mobile_sdk.sy0
import ads_mobile_sdk.tu0
import ads_mobile_sdk.tx0
import ads_mobile_sdk.u12
import ads_mobile_sdk.w81
import ads_mobile_sdk.wd1
import ads_mobile_sdk.wj
import ads_mobile_sdk.ww2
import ads_mobile_sdk.xr0
import ads_mobile_sdk.xu0
import ads_mobile_sdk.y11
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.RelativeLayout
import androidx.webkit.Profile
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.intercom.android.sdk.models.Ticket
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend lambda shared by several call sites; [stateId] selects which body runs,
 * [receiver] and [argument] hold the captured values.
 */
class MultiTaskCoroutine : SuspendLambda3, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the body in both invokeSuspend and create. create passes values 0 to 27 on unchanged
     * and writes 28 for any other value, so every unlisted id runs the final else body.
     */
    @JvmField
    val stateId: Byte

    /**
     * Mutable because states 0, 3, 5 and 16 fill it from the value passed to create. States 0 and
     * 3 also clear it before suspending, and state 5 writes the scope back before each delay.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Fixed at construction. Each state casts it to the type its body expects, so a non-null value
     * of another type fails at that cast.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var resumed: Boolean = false

    /**
     * Used only for state 6, where resumed is a flag supplied by the caller rather than a resume
     * marker. The state-6 body does its work only when the flag is false, and create copies the
     * flag into each new instance.
     */
    constructor(
        resumed: Boolean,
        receiver: FloatState?,
        argument: MutableState?,
        initialCompletion: Continuation<Any?>?
    ) : super(2, initialCompletion) {
        this.stateId = 6
        this.resumed = resumed
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Each call builds a fresh instance through create and starts it with Unit. The new instance's
     * resumed flag therefore starts false, except in state 6, which copies it, and this instance
     * is never run itself. p2 must be the completion continuation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1, p2 as Continuation<Any?>?) as MultiTaskCoroutine).invokeSuspend(Unit)
    }

    /**
     * On first entry a body passes result through ResultUtils.throwOnFailure, sets resumed to true
     * and makes one call with this as continuation. If that call returns COROUTINE_SUSPENDED, the
     * marker goes up to the caller. Setting resumed before the call is what makes a later resume
     * take the short branch instead of repeating the call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (this.stateId.toInt()) {
            // Here the receiver is the first invoke parameter, taken from create's value. The
            // HttpClient argument is wrapped in a CoroutineTask4 block that ScopeRunner.runBlock
            // executes in that scope.
            0 -> {
                val scope = receiver as ElementMapper?
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val adLoader = argument as HttpClient?
                    val task = CoroutineTask4(adLoader, null, 13)
                    // Dropped before suspending so this instance does not hold the scope while
                    // runBlock waits. The local scope still carries it for this call.
                    receiver = null
                    resumed = true
                    if (ScopeRunner.runBlock(scope, task, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Marks the ticket with the argument's id as read through the receiver's ticket
            // repository. The value markAsRead returns is not used.
            1 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val fCollectorScope: TicketRepository = (receiver as RealTimeHolder).ticketRepository
                    val m = (argument as Ticket).id
                    resumed = true
                    // markAsRead is a suspend function; it is started with this coroutine as its continuation
                    val markAsRead: suspend () -> Any? = { fCollectorScope.markAsRead(m) }
                    if (markAsRead.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Collects the receiver's events flow with a TaskFactoryHolder built from the
            // ErrorCode argument.
            2 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val rtHelper = (receiver as RealTimeSource).events
                    val collector = TaskFactoryHolder(argument as ErrorCode?, 15)
                    resumed = true
                    if (rtHelper.flow.collect(collector, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached only when collect returns without suspending, or when the coroutine
                // resumes after collection ends. The body then yields null instead of Unit.
                FlowCompletion.unexpectedEnd()
                null
            }
            3 -> {
                // Read before the field is cleared below. In this state the receiver is the value
                // given to create, and it is the item that gets emitted.
                val rHelper = receiver
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val rtRetriever = argument as FlowCollectorScope
                    // Cleared so the emitted value is not held by this instance while emit is
                    // suspended.
                    receiver = null
                    resumed = true
                    if (rtRetriever.emit(rHelper, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Runs a TaggedSuspendLambda over the CoroutineLauncher2 argument on the dispatcher
            // taken from the DispatcherRef receiver, and waits for Dispatching.runIn to return.
            4 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val activityProvider = (receiver as DispatcherRef).dispatcher
                    val block = TaggedSuspendLambda(argument as CoroutineLauncher2?, null, 6)
                    resumed = true
                    if (Dispatching.runIn(activityProvider, block, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Stores the time elapsed since the Instant2 argument into the scope and repeats once
            // per second. The scope is written back to receiver before each delay because every
            // resume reads it from the field again.
            5 -> {
                val scope = receiver as ElementMapper
                // The condition holds for both values of resumed. So every entry, first or
                // resumed, runs the loop from the top with a fresh elapsed time.
                if (!resumed || resumed) {
                    ResultUtils.throwOnFailure(result)
                    do {
                        val elapsed = (argument as Instant2).durationUntil(TimeSourceProvider.instance.markNow())
                        scope.setValue(Duration2(elapsed))
                        // Read back from the scope's state after setValue, so the comparison uses
                        // what the state now holds.
                        val current = (scope.state.getValue() as Duration2).rawValue
                        val seconds = DurationUnit.SECONDS
                        // Worked case: 0.4 s elapsed is stored and, being under one second, ends
                        // the body with Unit. 2.5 s elapsed is stored, the body delays one second,
                        // and on resume it stores about 3.5 s and checks again.
                        if (Duration2.compare(current, DurationKt.toDuration(1, seconds)) < 0) {
                            return Unit
                        }
                        val delayDuration = DurationKt.toDuration(1, seconds)
                        receiver = scope
                        resumed = true
                    } while (Delays.delay(delayDuration, this) != COROUTINE_SUSPENDED)
                    // If delay completes without suspending, the loop repeats at once. The loop
                    // exits only on COROUTINE_SUSPENDED, and that marker is returned here.
                    COROUTINE_SUSPENDED
                } else {
                    Logger3.error("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            // Never suspends. With resumed false it sets the FloatState target to 1f and updates
            // the MutableState argument with 0L. With resumed true it only checks the result and
            // returns Unit.
            6 -> {
                ResultUtils.throwOnFailure(result)
                if (!resumed) {
                    val alphaAniSet = receiver as FloatState
                    alphaAniSet.setTarget(1f)
                    val opacityState = argument as MutableState?
                    IteratorErrors.update(0L, opacityState)
                }
                Unit
            }
            // Passes the iu argument and xr0.CLOSE_AD to handleAction on the F object of the cs0
            // receiver.
            7 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val adDisplayState = (receiver as cs0).F
                    val leave = argument as iu?
                    val force = xr0.CLOSE_AD
                    resumed = true
                    if (adDisplayState.handleAction(leave, force, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Same pattern as state 7, but the View argument goes to handleView.
            8 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val adDisplayState2 = (receiver as cs0).F
                    val enter = argument as View?
                    resumed = true
                    if (adDisplayState2.handleView(enter, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Collects the FlowState receiver with an eu2 collector over the ListenerDisposer
            // argument. Like state 2, it yields null if collection returns.
            9 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow: Flow = receiver as FlowState
                    val collector = eu2(argument as ListenerDisposer?)
                    resumed = true
                    if (flow.collect(collector, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                FlowCompletion.unexpectedEnd()
                null
            }
            // Unlike most states, this body returns the callee's value. On the first pass that is
            // the non-suspended return of a; after a resume it is the result passed in, once
            // throwOnFailure has checked it.
            10 -> {
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        result
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val signalSource = receiver as jx1
                    val signalRequest = rm.a(argument as JsonElement?)
                    resumed = true
                    val h = jx1.h
                    // The request comes from rm.a applied to the JsonElement argument, and false
                    // is passed as the second argument.
                    val signal = signalSource.a(signalRequest, false, this)
                    if (signal == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        signal
                    }
                }
            }
            // Loads through the receiver's c_2 with the y11 argument and turns the load result
            // into this body's return value.
            11 -> {
                val response: Any?
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    response = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val requestLoader = (receiver as hr1).c_2
                    val radsRequest = argument as y11?
                    resumed = true
                    response = AdRequestStateKt.load(requestLoader, radsRequest, null, this, 30)
                    if (response == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Both paths join here. response is either the direct return of load or, after a
                // resume, the result handed back to this continuation.
                val loadResult = response as LoadResult?
                var outcome: Any? = null
                // Worked cases: an xu0 whose b is an a21 with a non-null d gives ww2.a(d). An xu0
                // with a null d gives null, and so does any pu0. A null response, or any other
                // type, goes to WhenErrors.noBranchMatched.
                if (loadResult is xu0) {
                    val d = (loadResult.b as a21).d
                    if (d != null) {
                        outcome = ww2.a(d)
                    }
                } else if (loadResult !is pu0) {
                    WhenErrors.noBranchMatched()
                }
                outcome
            }
            // fromAutoLog is true whenever a ViewGroup argument is present. The view is not
            // otherwise used.
            12 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val adImageProc = receiver as iw1
                    val fromAutoLog = (argument as ViewGroup?) != null
                    resumed = true
                    val getAdModel = adImageProc.c
                    val outcome: Any?
                    if (getAdModel.j != null && getAdModel.a == 6) {
                        val s = adImageProc.g.m()
                        if (s != null) {
                            val configInfo = adImageProc.f
                            var pending = configInfo.a(this, s, fromAutoLog)
                            // Any non-suspended return is replaced with Unit, so only the
                            // COROUTINE_SUSPENDED marker is passed up.
                            if (pending != COROUTINE_SUSPENDED) {
                                pending = Unit
                            }
                            outcome = pending
                        } else {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Sends the URL of the WebResourceRequest argument, as a string, to the receiver's u
            // handler. When u is null the body ends with Unit and resumed stays false.
            13 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val urlHandler = (receiver as iy0).u
                    if (urlHandler != null) {
                        val textContent = (argument as WebResourceRequest).url.toString()
                        resumed = true
                        if (urlHandler.b(textContent, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                Unit
            }
            // Bridges a posted callback into this coroutine. A cancellable Continuation3 wraps the
            // intercepted continuation, and f01 receives that continuation together with a fresh
            // AtomicBoolean.
            14 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val eventSource = receiver as j01
                    val timeout = argument as AwaitedEvent?
                    resumed = true
                    val continuation = Continuation3(1, IntrinsicsKt.intercepted(this))
                    continuation.initCancellability()
                    // Starts false on every run of this state and is shared only with the f01
                    // consumer built next.
                    val consumerInvoked = AtomicBoolean(false)
                    val continuationConsumer = f01(consumerInvoked, continuation)
                    // The manager is read from c.value once for the lock and again inside it. The
                    // lock is held while the dispatcher is fetched and the runnable is posted, and
                    // the posted work runs later from the handler.
                    synchronized(eventSource.c.value as EventListenerManager) {
                        val manager = eventSource.c.value as EventListenerManager
                        val events = CollectionHelpers.listOf(timeout)
                        val eventDispatcher =
                            (manager as EventListenerManagerImpl).dispatcherProvider.get() as EventDispatcher
                        val runnable = DispatchRunnable2(eventDispatcher, events, continuationConsumer)
                        eventDispatcher.handler.post(runnable)
                    }
                    // If getResult returns COROUTINE_SUSPENDED, the marker is passed up and the
                    // coroutine waits. Any other value lets the body finish with Unit.
                    if (continuation.getResult() == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Opens the inspector from the q provider of the of1 receiver. It passes p71.API as
            // the source together with the AdInspectorOpenCallback argument.
            15 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val aAdHelper = receiver as of1
                    val inspector = aAdHelper.q.get() as w81
                    val source = p71.API
                    val callback = argument as AdInspectorOpenCallback?
                    resumed = true
                    if (w81.a(inspector, source, callback, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Hands the JsonObject argument to a of the re1 receiver. In this state the receiver
            // comes from create's value.
            16 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val signalGenerator = receiver as re1
                    val request = argument as JsonObject?
                    resumed = true
                    if (signalGenerator.a(request, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Passes the Profile argument to a of the bs3 receiver. create rebuilds this state
            // through the Profile constructor, which puts each value back into the field this body
            // reads.
            17 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val videoPlayer = receiver as bs3
                    val actionResult = argument as Profile?
                    resumed = true
                    if (videoPlayer.a(actionResult, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Runs a TaskCoroutine over the qi argument through execute on the WatermarkState from
            // the receiver's b.a provider. The returned data is only compared with the suspension
            // marker.
            18 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        ResultUtils.throwOnFailure(result)
                        Unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val adInteractionResultHandler = (receiver as wj).b
                    val actionResult = argument as qi?
                    resumed = true
                    val data = (adInteractionResultHandler.a.get() as WatermarkState)
                        .execute(TaskCoroutine(actionResult, null, 27), this)
                    if (data != COROUTINE_SUSPENDED) {
                        Unit
                    } else {
                        COROUTINE_SUSPENDED
                    }
                }
            }
            // Hands the tx0 argument to a of the receiver's a, and finishes with Unit unless that
            // call returns COROUTINE_SUSPENDED.
            19 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sharedJsEngine = (receiver as u12).a
                    val component1 = argument as tx0?
                    resumed = true
                    if (sharedJsEngine.a(component1) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Waits for the AdViewSource receiver to produce a tx0, then copies h from the i82
            // argument into the u field of that tx0's b(). A null response or a null b() leaves
            // nothing changed.
            20 -> {
                val response: Any?
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    response = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val js0 = receiver as AdViewSource
                    resumed = true
                    response = js0.awaitAdView(this)
                    if (response == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val adView = (response as tx0?)?.b()
                if (adView != null) {
                    adView.u = (argument as i82).h
                }
                Unit
            }
            // Hands the tx0 argument, the message and the method name to bq1.a. The receiver is
            // not read in this state.
            21 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        ResultUtils.throwOnFailure(result)
                        Unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val orientationTarget = argument as tx0?
                    resumed = true
                    val outcome = bq1.a(
                        orientationTarget,
                        "setOrientationProperties is only valid for fullscreen or expanded webviews.",
                        "setOrientationProperties",
                        this
                    )
                    if (outcome == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            // Passes the RelativeLayout argument to a of the et0 receiver.
            22 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        ResultUtils.throwOnFailure(result)
                        Unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val signalGenerator = receiver as et0
                    val adLayout = argument as RelativeLayout?
                    resumed = true
                    if (signalGenerator.a(adLayout, this) == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            23 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        ResultUtils.throwOnFailure(result)
                        Unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val adWebViewClient = (receiver as lu2).d
                    // Throws before any call if the receiver's d has not been set, so the caller
                    // sees UninitializedPropertyAccessException and resumed stays false.
                    if (adWebViewClient == null) {
                        throw UninitializedPropertyAccessException("lateinit property adLoader has not been initialized")
                    }
                    // Wraps the kq2 argument with wd1.CANCELLED into a qu0 and hands that to d.a.
                    val table = qu0(argument as kq2?, wd1.CANCELLED, null, 4)
                    resumed = true
                    if (adWebViewClient.a(table, null, this) == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
            // Fetches a media URL through z on the receiver's e and stores it under "mediaUrl" in
            // the r of the it1 argument.
            24 -> {
                val response: Any?
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    response = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val h = receiver as sy0
                    resumed = true
                    response = h.e.z(this)
                    if (response == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val mediaUrl = response as String?
                if (mediaUrl == null) {
                    // A null URL ends the coroutine with a dv0 carrying an INTERNAL_ERROR tu0, and
                    // nothing is written to r.
                    throw dv0(tu0("Immersive video media data does not exist.", wd1.INTERNAL_ERROR))
                }
                val ctrl = argument as it1
                ctrl.r.putString("mediaUrl", mediaUrl)
                Unit
            }
            // Same as state 23, except that the qu0 wraps the CancellationException argument.
            25 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val adWebViewClient2 = (receiver as lu2).d
                    if (adWebViewClient2 == null) {
                        throw UninitializedPropertyAccessException("lateinit property adLoader has not been initialized")
                    }
                    val getDbHelper = qu0(argument as CancellationException?, wd1.CANCELLED, null, 4)
                    resumed = true
                    if (adWebViewClient2.a(getDbHelper, null, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Same as state 13, except that the URL comes from the Uri argument.
            26 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val urlHandler = (receiver as iy0).u
                    if (urlHandler != null) {
                        val textContent = (argument as Uri).toString()
                        resumed = true
                        if (urlHandler.b(textContent, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                Unit
            }
            // The receiver may be null here. It is passed as the first argument to rf0.a, along
            // with the params of the CreationRequest argument.
            27 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val adCreator = receiver as rf0?
                    val creationParams = (argument as CreationRequest).params
                    resumed = true
                    if (rf0.a(adCreator, creationParams, null, false, this, 12) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            else -> {
                // Runs for stateId 28 and for any other value not listed above. It reports a
                // mediation show failure to the c listener of the of3 receiver.
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    } else {
                        ResultUtils.throwOnFailure(result)
                        Unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val errorListener = (receiver as of3).c
                    val adResult = argument as MediationAdError
                    // Worked case: a MediationAdError with code 3, message "x" and domain "d"
                    // becomes a MEDIATION_SHOW_ERROR event whose details hold 3, "x" and "d". Only
                    // these three fields are copied.
                    val adError = AdErrorEvent(
                        ErrorCategory.MEDIATION_SHOW_ERROR,
                        "Error occurred to show a mediation Ad.",
                        AdErrorDetails(adResult.code, adResult.message, adResult.domain)
                    )
                    resumed = true
                    if (errorListener.a(adError, this) == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
        }
    }

    /**
     * Builds the instance that invoke runs. States 0, 3, 5 and 16 keep only the argument and take
     * value as the new receiver, and all other states ignore value. State 6 also copies resumed,
     * and state 17 goes through the Profile constructor.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return when (this.stateId.toInt()) {
            0 -> {
                val ins = MultiTaskCoroutine(argument, completion, 0)
                ins.receiver = value
                ins
            }
            1 -> MultiTaskCoroutine(receiver, argument, completion, 1)
            2 -> MultiTaskCoroutine(receiver, argument, completion, 2)
            3 -> {
                val ins = MultiTaskCoroutine(argument, completion, 3)
                ins.receiver = value
                ins
            }
            4 -> MultiTaskCoroutine(receiver, argument, completion, 4)
            5 -> {
                val ins = MultiTaskCoroutine(argument, completion, 5)
                ins.receiver = value
                ins
            }
            6 -> MultiTaskCoroutine(
                resumed,
                receiver as FloatState?,
                argument as MutableState?,
                completion
            )
            7 -> MultiTaskCoroutine(receiver, argument, completion, 7)
            8 -> MultiTaskCoroutine(receiver, argument, completion, 8)
            9 -> MultiTaskCoroutine(receiver, argument, completion, 9)
            10 -> MultiTaskCoroutine(receiver, argument, completion, 10)
            11 -> MultiTaskCoroutine(receiver, argument, completion, 11)
            12 -> MultiTaskCoroutine(receiver, argument, completion, 12)
            13 -> MultiTaskCoroutine(receiver, argument, completion, 13)
            14 -> MultiTaskCoroutine(receiver, argument, completion, 14)
            15 -> MultiTaskCoroutine(receiver, argument, completion, 15)
            16 -> {
                val ins = MultiTaskCoroutine(argument, completion, 16)
                ins.receiver = value
                ins
            }
            17 -> MultiTaskCoroutine(argument as Profile?, receiver as bs3?, completion)
            18 -> MultiTaskCoroutine(receiver, argument, completion, 18)
            19 -> MultiTaskCoroutine(receiver, argument, completion, 19)
            20 -> MultiTaskCoroutine(receiver, argument, completion, 20)
            21 -> MultiTaskCoroutine(receiver, argument, completion, 21)
            22 -> MultiTaskCoroutine(receiver, argument, completion, 22)
            23 -> MultiTaskCoroutine(receiver, argument, completion, 23)
            24 -> MultiTaskCoroutine(receiver, argument, completion, 24)
            25 -> MultiTaskCoroutine(receiver, argument, completion, 25)
            26 -> MultiTaskCoroutine(receiver, argument, completion, 26)
            27 -> MultiTaskCoroutine(receiver, argument, completion, 27)
            else -> MultiTaskCoroutine(receiver, argument, completion, 28)
        }
    }

    /**
     * General constructor used by create for most states. Here resumed starts false.
     */
    constructor(receiver: Any?, argument: Any?, initialCompletion: Continuation<Any?>?, stateId: Byte) : super(
        2,
        initialCompletion
    ) {
        this.stateId = stateId
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Leaves receiver null. create sets it from value right after construction.
     */
    constructor(argument: Any?, initialCompletion: Continuation<Any?>?, stateId: Byte) : super(2, initialCompletion) {
        this.stateId = stateId
        this.argument = argument
    }

    /**
     * Used by state 17. It stores the session as receiver and the profile as argument, so each
     * field has the type the state-17 body casts to.
     */
    constructor(profile: Profile?, session: bs3?, initialCompletion: Continuation<Any?>?) : super(2, initialCompletion) {
        this.stateId = 17
        this.receiver = session
        this.argument = profile
    }
}
