/*
 * Runs one of thirty small suspendable jobs against a single target object, with the kind byte
 * choosing both the target's expected type and the work done on it. invoke asks create for a fresh
 * SuspendTask bound to the caller's continuation, then calls invokeSuspend(Unit) on that copy. On
 * its first pass, invokeSuspend passes the incoming result through Errors2.throwOnFailure, sets
 * resumed and starts the branch's suspending call with itself as the continuation. If that call
 * returns the suspension marker, the marker is returned; the later resumption re-enters with
 * resumed set and runs only the branch's tail.
 */
package unnamed

import ads_mobile_sdk.AdClient
import ads_mobile_sdk.AdLoader
import ads_mobile_sdk.AdPreloader
import ads_mobile_sdk.AdRefresher
import ads_mobile_sdk.BannerView
import ads_mobile_sdk.CacheCleaner
import ads_mobile_sdk.ConfigFetcher
import ads_mobile_sdk.EventBuilder
import ads_mobile_sdk.EventRecord
import ads_mobile_sdk.RequestSender
import ads_mobile_sdk.RouteSpec
import ads_mobile_sdk.SendEventTask
import ads_mobile_sdk.SessionHolder
import ads_mobile_sdk.TokenRefresher
import ads_mobile_sdk.TraceContext
import ads_mobile_sdk.ViewTracker
import androidx.work.CoroutineWorker
import coil.compose.AsyncImagePainter
import kotlin.Pair
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext
import org.prebid.mobile.addendum.AdViewUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * A two-argument function whose body can suspend and pick up again where it stopped. target holds
 * the object the work runs against, and kind picks the branch in both create and invokeSuspend.
 * The byte must keep the same meaning in both places, because create casts target to the type that
 * invokeSuspend later casts it to again.
 */
class SuspendTask(
    @JvmField val target: Any?,
    continuation: TaskContinuation<*>?,
    @JvmField val kind: Byte
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Starts false. Each branch sets it before starting its suspending call, so a later
     * invokeSuspend carrying that call's outcome skips the start-up and goes straight to the tail.
     * If it were set after the call, a call that suspended would be started a second time when
     * resumed.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * The value argument is ignored; only target and kind are carried over. The cast runs here, so
     * a target of the wrong type fails with ClassCastException when the task is created rather
     * than while it runs. Any kind outside 0..28, such as 29 or -1 (Byte.toInt keeps the sign),
     * falls into the ConsentChecker case.
     */
    override fun create(value: Any?, completion: TaskContinuation<*>): TaskContinuation<*> =
        when (kind.toInt()) {
            0  -> SuspendTask(target as AdPresenter, completion, 0)
            1  -> SuspendTask(target as AsyncImagePainter, completion, 1)
            2  -> SuspendTask(target as CenteringScroller, completion, 2)
            3  -> SuspendTask(target as CoroutineWorker, completion, 3)
            4  -> SuspendTask(target as DataRepository, completion, 4)
            5  -> SuspendTask(target as DataMutator, completion, 5)
            6  -> SuspendTask(target as SignalFlow, completion, 6)
            7  -> SuspendTask(target as ScreenComponents, completion, 7)
            8  -> SuspendTask(target as Initializer, completion, 8)
            9  -> SuspendTask(target as PreferencesReader, completion, 9)
            10 -> SuspendTask(target as AnimatedPanel, completion, 10)
            11 -> SuspendTask(target as AppComponent, completion, 11)
            12 -> SuspendTask(target as FlowOwner, completion, 12)
            13 -> SuspendTask(target as BannerView, completion, 13)
            14 -> SuspendTask(target as FadeController, completion, 14)
            15 -> SuspendTask(target as ThemeSettingsModel, completion, 15)
            16 -> SuspendTask(target as EventBridge, completion, 16)
            17 -> SuspendTask(target as SyncScheduler, completion, 17)
            18 -> SuspendTask(target as ConfigFetcher, completion, 18)
            19 -> SuspendTask(target as EventRecord, completion, 19)
            20 -> SuspendTask(target as ConsentStarter, completion, 20)
            21 -> SuspendTask(target as CacheCleaner, completion, 21)
            22 -> SuspendTask(target as AdLoader, completion, 22)
            23 -> SuspendTask(target as ViewTracker, completion, 23)
            24 -> SuspendTask(target as AdRefresher, completion, 24)
            25 -> SuspendTask(target as RequestSender, completion, 25)
            26 -> SuspendTask(target as SessionHolder, completion, 26)
            27 -> SuspendTask(target as TokenRefresher, completion, 27)
            28 -> SuspendTask(target as AdPreloader, completion, 28)
            else -> SuspendTask(target as ConsentChecker, completion, 29)
        }

    /**
     * Each call works on a new instance from create, so the copy starts with resumed false and
     * this instance's flag is never touched. p2 must be a TaskContinuation or the cast throws, and
     * Unit is the first result passed in.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as TaskContinuation<*>) as SuspendTask).invokeSuspend(Unit)

    /**
     * Called first with Unit through invoke, then again with the outcome of whatever call
     * suspended. It returns the suspension marker while waiting, and otherwise returns the
     * branch's own value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // The cases match create one for one, so a new kind needs a case in both places.
        when (kind.toInt()) {
            0 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val presenter = target as AdPresenter
                    // Collects the presenter's sdk.events through an EventCollectTask; the code
                    // after this block is reached only if collection returns.
                    val events = presenter.sdk.events
                    val task = EventCollectTask(presenter, null, 1)
                    resumed = true
                    if (ClientUtils.collectFlow(events, task, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                Logger3.fail("SharedFlow never completes, this call should never return.")
                return null
            }
            1 -> {
                val painter = target as AsyncImagePainter
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    // Painter state from PainterStateLambda is fed through FlowOperators.mapLatest
                    // with a PainterUpdateTask, and the resulting values go to a PainterCollector.
                    val flow = FlowOperators.mapLatest(
                        androidx.datastore.preferences.protobuf.n.t(PainterStateLambda(painter, 4)),
                        PainterUpdateTask(painter, null, 2)
                    )
                    val collector = PainterCollector(painter, 0)
                    resumed = true
                    if (flow.collect(collector, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                // Reached once collection of the mapped flow returns, either straight away or
                // after resumption.
                return Unit
            }
            2 -> {
                val scroller = target as CenteringScroller
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    // Scroll so that the selected item ends up in the middle of the visible items
                    val index = RangeMath.coerceIn(
                        (scroller.selection.state.selectedIndex as IntValueHolder).intValue() - scroller.visibleItems / 2,
                        0,
                        ConstraintMath.maxItems(scroller.constraints)
                    )
                    // Example of the index above: with selectedIndex 7 and visibleItems 5, integer
                    // division gives 7 - 2 = 5. With selectedIndex 1 the value is -1, which is
                    // raised to 0, and values past ConstraintMath.maxItems are lowered to it.
                    val listState = scroller.listState
                    resumed = true
                    val saver = ListScrollState.saver
                    // The second argument is 0, so the item is scrolled to with no extra offset.
                    if (listState.scrollToItem(index, 0, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            3 -> {
                // This branch returns the call's own value, not Unit. The first pass returns
                // whatever worker.c produces (or the marker), and on resumption the result handed
                // in becomes the return value.
                var out = result
                if (resumed) {
                    if (resumed) Errors2.throwOnFailure(out) else { Logger3.fail("call to 'resume' before 'invoke' with coroutine"); out = null }
                } else {
                    Errors2.throwOnFailure(out)
                    val worker = target as CoroutineWorker
                    resumed = true
                    out = worker.c(this)
                    if (out == CoroutineMarker.COROUTINE_SUSPENDED) out = CoroutineMarker.COROUTINE_SUSPENDED
                }
                return out
            }
            4 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    // Waits for repository.refresh and discards its value; Unit comes back whether
                    // refresh finished at once or after a resumption.
                    val repository = target as DataRepository
                    resumed = true
                    if (repository.refresh(this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            5 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    // Waits for mutator.commit; as in the branch before it, only completion
                    // matters and Unit is returned.
                    val mutator = target as DataMutator
                    resumed = true
                    if (mutator.commit(this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val signals = target as SignalFlow
                    resumed = true
                    // NoopCollector receives the signals, so only the end of the flow matters. Any
                    // non-marker result is turned into Unit before the check.
                    val collected = signals.collect(NoopCollector.INSTANCE, this)
                    if ((if (collected != CoroutineMarker.COROUTINE_SUSPENDED) Unit else collected) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            7 -> {
                val received: Any?
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                    // On resumption the incoming result is a ReceiveResult and its holder is
                    // unwrapped. Both paths therefore end by wrapping the same raw value in a new
                    // ReceiveResult.
                    received = (result as ReceiveResult).holder
                } else {
                    Errors2.throwOnFailure(result)
                    val channel = (target as ScreenComponents).channel
                    resumed = true
                    // Receives one element, or a closed or failed outcome, from the
                    // ScreenComponents channel.
                    received = AppUiUtils.receiveCatching(channel, this)
                    if (received == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return ReceiveResult(received)
            }
            8 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    // Waits for initializer.initialize and then returns Unit.
                    val initializer = target as Initializer
                    resumed = true
                    if (initializer.initialize(this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            9 -> {
                var out = result
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(out)
                } else {
                    Errors2.throwOnFailure(out)
                    val data = (target as PreferencesReader).store.data
                    resumed = true
                    // Takes the first value of the preferences store's data flow, or null if there
                    // is none.
                    out = ComposeInternals.firstOrNull(data, this)
                    if (out == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                // A null result gives EmptyMapHelper.INSTANCE, so callers get that value instead
                // of null. A non-null SettingsMap is returned through asMap.
                val settings = out as SettingsMap?
                return if (settings != null) settings.asMap() else EmptyMapHelper.INSTANCE
            }
            10 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    // Stops the panel's animatable and waits for the stop to complete.
                    val animatable = (target as AnimatedPanel).animatable
                    resumed = true
                    if (animatable.stop(this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            11 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    // Waits for the job returned by featuresJob; the telemetry event below is
                    // recorded only once the wait returns without throwing.
                    val featuresJob = (target as AppComponent).featuresJob()
                    resumed = true
                    if (JobAwaiter.awaitJob(featuresJob, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                Telemetry.recordEvent(Telemetry.INSTANCE, "Features initialized")
                return Unit
            }
            12 -> {
                // Waits for all of the owner's jobs, then releases every session in
                // owner.sessions. failure and finished record how the wait ended on either pass.
                val owner = target as FlowOwner
                val map = owner.sessions
                var failure: Throwable? = null
                var finished = false
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption a failed join shows up here as a failed result; it is caught
                    // so the sessions can still be released before it is rethrown.
                    try { Errors2.throwOnFailure(result); finished = true } catch (e: Throwable) { failure = e }
                } else {
                    Errors2.throwOnFailure(result)
                    try {
                        val pending = JobHelpers.joinAllOf(owner.jobs)
                        resumed = true
                        // If the join suspends, cleanup is deferred to the resumed pass; if it
                        // returns at once, finished is set and cleanup runs now.
                        if (pending.join(this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                        finished = true
                    } catch (e: Throwable) { failure = e }
                }
                // Sessions are released whether the jobs finished or failed
                if (!finished) {
                    // Each value must be a SessionResources, or the cast throws partway through
                    // the loop. Each tracker is stopped and the executor from executors.get() is
                    // shut down.
                    for ((_, value) in map) {
                        val resources = value as SessionResources
                        resources.tracker.stop()
                        resources.executors.get().shutdown()
                    }
                    // Rethrown only after all sessions are released, so the caller still sees the
                    // original error.
                    throw failure!!
                }
                // Success path: the same release of every session, then Unit.
                for ((_, value) in map) {
                    val resources = value as SessionResources
                    resources.tracker.stop()
                    resources.executors.get().shutdown()
                }
                return Unit
            }
            13 -> {
                var out = result
                if (resumed) {
                    if (resumed) Errors2.throwOnFailure(out) else { Logger3.fail("call to 'resume' before 'invoke' with coroutine"); out = null }
                } else {
                    Errors2.throwOnFailure(out)
                    val view = target as BannerView
                    resumed = true
                    // Turns the callback style of AdViewUtils.a into a suspension. The
                    // continuation wraps this task's intercepted continuation and is made
                    // cancellable before the callback is handed over.
                    val continuation = SuspendableContinuation(1, ContinuationUtils.intercepted(this))
                    continuation.initCancellability()
                    AdViewUtils.a(view, ResumeCallback(continuation))
                    // getResult gives the marker if ResumeCallback has not fired yet. Otherwise it
                    // gives the callback's value, which is returned, and on resumption the resumed
                    // value is returned the same way.
                    out = continuation.getResult()
                    if (out == CoroutineMarker.COROUTINE_SUSPENDED) out = CoroutineMarker.COROUTINE_SUSPENDED
                }
                return out
            }
            14 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val fader = target as FadeController
                    resumed = true
                    // Animates fader.alpha to 1.0f using fader.animationSpec; the animation's own
                    // result is swapped for Unit unless it is the marker.
                    val animated = AnimationController.animateToDefault(fader.alpha, 1.0f, fader.animationSpec, null, this, 12)
                    if ((if (animated != CoroutineMarker.COROUTINE_SUSPENDED) Unit else animated) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            15 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val model = target as ThemeSettingsModel
                    resumed = true
                    // Waits for the theme model to load and returns Unit.
                    if (model.load(this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            16 -> {
                val bridge = target as EventBridge
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    // A new counter starting at 0 is made for each run of this branch, and the
                    // FlowEmitAction uses it across every event of this one collection.
                    val counter = ThrottleCounter(0)
                    val flow = bridge.source.events()
                    val action = FlowEmitAction(counter, bridge, 11)
                    resumed = true
                    // Returns Unit only when the source's events flow completes.
                    if (flow.collect(action, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            17 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val scheduler = target as SyncScheduler
                    resumed = true
                    // Waits for scheduler.schedule and returns Unit.
                    if (scheduler.schedule(this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            18 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val fetcher = target as ConfigFetcher
                    resumed = true
                    // Runs the static ConfigFetcher.fetch on this fetcher and discards its value.
                    if (ConfigFetcher.fetch(fetcher, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            19 -> {
                var out = result
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(out)
                } else {
                    Errors2.throwOnFailure(out)
                    // The store comes from storeProvider on each run and must be a RecordStore;
                    // its data flow supplies at most one value here.
                    val data = ((target as EventRecord).storeProvider.get() as RecordStore<*>).data
                    resumed = true
                    out = ComposeInternals.firstOrNull(data, this)
                    if (out == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                // A missing first value yields EventBuilder.getDefaultInstance(), so the result is
                // never null.
                return (out as EventBuilder?) ?: EventBuilder.getDefaultInstance()
            }
            20 -> {
                var out = result
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(out)
                } else {
                    Errors2.throwOnFailure(out)
                    val starter = target as ConsentStarter
                    resumed = true
                    // The AdClient comes from clientProvider on each run; its initialize result is
                    // awaited.
                    out = (starter.clientProvider.get() as AdClient).initialize(this)
                    if (out == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                // The cast requires the client's result to be an InitResult or it throws; the
                // branch itself returns Unit.
                val initResult = out as InitResult
                return Unit
            }
            21 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val cleaner = target as CacheCleaner
                    resumed = true
                    if (cleaner.clear(this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            22 -> {
                var out = result
                if (resumed) {
                    if (resumed) Errors2.throwOnFailure(out) else { Logger3.fail("call to 'resume' before 'invoke' with coroutine"); out = null }
                } else {
                    Errors2.throwOnFailure(out)
                    val loader = target as AdLoader
                    resumed = true
                    // Loads with false as the flag argument, and whatever load produces, or the
                    // resumed value, is returned as is.
                    out = loader.load(false, this)
                    if (out == CoroutineMarker.COROUTINE_SUSPENDED) out = CoroutineMarker.COROUTINE_SUSPENDED
                }
                return out
            }
            23 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val tracer = (target as ViewTracker).tracer
                    resumed = true
                    // Runs a TracerTask under the trace name startForCustomNativeDisplay; a
                    // non-marker result is replaced by Unit.
                    val traced = tracer.trace("startForCustomNativeDisplay", TracerTask(tracer, null, 7), this)
                    if ((if (traced != CoroutineMarker.COROUTINE_SUSPENDED) Unit else traced) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            24 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val refresher = target as AdRefresher
                    // The refresher's currentAd reference and refreshJob are passed to refresh
                    // along with null.
                    val current: AtomicReference<*> = refresher.currentAd
                    val job = refresher.refreshJob
                    resumed = true
                    if (refresher.refresh(current, job, null, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            25 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val record = (target as RequestSender).record
                    resumed = true
                    // Runs EventRecord.load on the sender's record and returns Unit once it
                    // finishes.
                    if (EventRecord.load(record, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            26 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val holder = target as SessionHolder
                    resumed = true
                    val list: List<Pair<String, String>>
                    // Taking the pending entries, clearing pending and setting flushScheduled to
                    // false happen together under the holder's monitor. Code that also locks on
                    // holder therefore adds entries either before this step or after it, never
                    // halfway through.
                    synchronized(holder) {
                        list = CollectionsKt.o0(holder.pending)
                        holder.pending.clear()
                        holder.flushScheduled.set(false)
                    }
                    // Each pair is launched separately; an empty pending list launches nothing.
                    // This branch does not wait for any send and returns Unit straight after the
                    // loop.
                    for ((a, b) in list) {
                        val route = RouteSpec.defaultRoute
                        val dispatcher = Dispatcher.background
                        // The new scope combines Dispatcher.background with this coroutine's
                        // context, minus its TraceContext, JobElement and MsgPackCodec elements.
                        val context: CoroutineContext = this.context
                        // Each event is sent in its own scope, detached from this coroutine's job
                        CoroutineBridge.launch(
                            ButtonBar.scopeOf(
                                kotlin.coroutines.e.c(dispatcher, context)
                                    .minusKey(TraceContext.Key)
                                    .minusKey(JobElement.Key)
                                    .minusKey(MsgPackCodec.Key)
                            ),
                            null, null,
                            SendEventTask(null, holder, a, b, 1),
                            3
                        )
                    }
                    if (Unit == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            27 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val refresher = target as TokenRefresher
                    resumed = true
                    // Runs the static TokenRefresher.refresh on this refresher and returns Unit.
                    if (TokenRefresher.refresh(refresher, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            28 -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Errors2.throwOnFailure(result)
                } else {
                    Errors2.throwOnFailure(result)
                    val cache = (target as AdPreloader).cache
                    resumed = true
                    // Waits for the preloader's cache to prefetch, then returns Unit.
                    if (cache.prefetch(this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                // Default case for any unmatched kind. As with kinds 3, 13 and 22, the value of
                // the call, or the resumed value, is what gets returned.
                var out = result
                if (resumed) {
                    if (resumed) Errors2.throwOnFailure(out) else { Logger3.fail("call to 'resume' before 'invoke' with coroutine"); out = null }
                } else {
                    Errors2.throwOnFailure(out)
                    val checker = target as ConsentChecker
                    resumed = true
                    // Runs the static ConsentChecker.check on this checker.
                    out = ConsentChecker.check(checker, this)
                    if (out == CoroutineMarker.COROUTINE_SUSPENDED) out = CoroutineMarker.COROUTINE_SUSPENDED
                }
                return out
            }
        }
    }
}
