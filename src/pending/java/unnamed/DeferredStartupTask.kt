/*
 * Runs one of eighteen small startup and cleanup jobs as a two-argument suspend block, with tag
 * choosing the job and payload holding the object it acts on. A caller invokes it with a scope and
 * a continuation; invoke builds a fresh instance with the same payload and tag and runs its body
 * through invokeSuspend. No branch suspends, so each job runs to its end in that one call and
 * returns Unit or a value such as an Int, an AvailabilityResult or a ViewGroup. Payload is cast to
 * the type the tag expects, so a mismatched payload throws ClassCastException.
 */
package unnamed

import ads_mobile_sdk.ActivityTracker
import ads_mobile_sdk.AdConfigSelector
import ads_mobile_sdk.AdFrameLayout
import ads_mobile_sdk.AppContextHolder
import ads_mobile_sdk.AppStateMonitor
import ads_mobile_sdk.BackgroundInitTask
import ads_mobile_sdk.BannerViewBinder
import ads_mobile_sdk.ContextHolder
import ads_mobile_sdk.ContextRegistry
import ads_mobile_sdk.DisplayInfo
import ads_mobile_sdk.MeasurementStarter
import ads_mobile_sdk.ObserverRegistry
import ads_mobile_sdk.PendingAdTask
import ads_mobile_sdk.PendingCleanup
import ads_mobile_sdk.PrefetchState
import ads_mobile_sdk.PresenterHolder
import ads_mobile_sdk.RemoteServiceConnector
import ads_mobile_sdk.SettingsObserver
import ads_mobile_sdk.TestDeviceNotifier
import ads_mobile_sdk.WebConsoleLogger
import ads_mobile_sdk.WebViewCookieSync
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.os.Binder
import android.os.Handler
import android.os.Process
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient
import com.appsflyer.AppsFlyerLib
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * tag is a Byte read as an Int in each when; any value outside 0 to 16 selects the PendingCleanup
 * job.
 */
class DeferredStartupTask(
    @JvmField val payload: Any?,
    completion: TaskContinuation?,
    @JvmField val tag: Byte
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Makes a new instance for each run; value is dropped, and the copy keeps payload and tag but
     * takes the new completion.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return when (tag.toInt()) {
            0 -> DeferredStartupTask(payload as ActionState, completion, 0)
            1 -> DeferredStartupTask(payload as ValueHolder, completion, 1)
            2 -> DeferredStartupTask(payload as AttributionHost, completion, 2)
            3 -> DeferredStartupTask(payload as Context, completion, 3)
            4 -> DeferredStartupTask(payload as DismissState, completion, 4)
            5 -> DeferredStartupTask(payload as CounterOwner, completion, 5)
            6 -> DeferredStartupTask(payload as FlowHost, completion, 6)
            7 -> DeferredStartupTask(payload as StateRefresher, completion, 7)
            8 -> DeferredStartupTask(payload as PendingAdTask, completion, 8)
            9 -> DeferredStartupTask(payload as AdConfigSelector, completion, 9)
            10 -> DeferredStartupTask(payload as Application, completion, 10)
            11 -> DeferredStartupTask(payload as TestDeviceNotifier, completion, 11)
            12 -> DeferredStartupTask(payload as MeasurementStarter, completion, 12)
            13 -> DeferredStartupTask(payload as RemoteServiceConnector, completion, 13)
            14 -> DeferredStartupTask(payload as BannerViewBinder, completion, 14)
            15 -> DeferredStartupTask(payload as WebViewCookieSync, completion, 15)
            16 -> DeferredStartupTask(payload as PresenterHolder, completion, 16)
            else -> DeferredStartupTask(payload as PendingCleanup, completion, 17)
        }
    }

    /**
     * Tags 0 to 7 go through create after casting p1 to the scope type the job declares, TaskScope
     * or, for tag 6, CollectorScope; tags 8 and up build the instance directly and never read p1.
     * Both paths run the new instance, not this one.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (tag.toInt()) {
            0 -> (create(p1 as TaskScope, p2 as TaskContinuation) as DeferredStartupTask).invokeSuspend(Unit)
            1 -> (create(p1 as TaskScope, p2 as TaskContinuation) as DeferredStartupTask).invokeSuspend(Unit)
            2 -> (create(p1 as TaskScope, p2 as TaskContinuation) as DeferredStartupTask).invokeSuspend(Unit)
            3 -> (create(p1 as TaskScope, p2 as TaskContinuation) as DeferredStartupTask).invokeSuspend(Unit)
            4 -> (create(p1 as TaskScope, p2 as TaskContinuation) as DeferredStartupTask).invokeSuspend(Unit)
            5 -> (create(p1 as TaskScope, p2 as TaskContinuation) as DeferredStartupTask).invokeSuspend(Unit)
            6 -> (create(p1 as CollectorScope, p2 as TaskContinuation) as DeferredStartupTask).invokeSuspend(Unit)
            7 -> (create(p1 as TaskScope, p2 as TaskContinuation) as DeferredStartupTask).invokeSuspend(Unit)
            8 -> DeferredStartupTask(payload as PendingAdTask, p2 as TaskContinuation, 8).invokeSuspend(Unit)
            9 -> DeferredStartupTask(payload as AdConfigSelector, p2 as TaskContinuation, 9).invokeSuspend(Unit)
            10 -> DeferredStartupTask(payload as Application, p2 as TaskContinuation, 10).invokeSuspend(Unit)
            11 -> DeferredStartupTask(payload as TestDeviceNotifier, p2 as TaskContinuation, 11).invokeSuspend(Unit)
            12 -> DeferredStartupTask(payload as MeasurementStarter, p2 as TaskContinuation, 12).invokeSuspend(Unit)
            13 -> DeferredStartupTask(payload as RemoteServiceConnector, p2 as TaskContinuation, 13).invokeSuspend(Unit)
            14 -> DeferredStartupTask(payload as BannerViewBinder, p2 as TaskContinuation, 14).invokeSuspend(Unit)
            15 -> DeferredStartupTask(payload as WebViewCookieSync, p2 as TaskContinuation, 15).invokeSuspend(Unit)
            16 -> DeferredStartupTask(payload as PresenterHolder, p2 as TaskContinuation, 16).invokeSuspend(Unit)
            else -> DeferredStartupTask(payload as PendingCleanup, p2 as TaskContinuation, 17).invokeSuspend(Unit)
        }
    }

    /**
     * Each branch first hands result to ResultUtils.throwOnFailure, then does its job and returns
     * a value straight away.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (tag.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val state = payload as ActionState
                // Started, running and finished states all call their handler; any other state
                // does nothing and still gives Unit.
                if (state is ActionStarted) {
                    (state.handler() as ActionHandler).handle()
                } else if (state is ActionRunning) {
                    (state.handler() as ActionHandler).handle()
                } else if (state is ActionFinished) {
                    (state.handler() as ActionHandler).handle()
                }
                Unit
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                // The holder's primary value must be an AnalyticsClient, or the cast throws before
                // any further call.
                val client = (payload as ValueHolder).primary as AnalyticsClient
                AnalyticsClient.j.c("Submitting events.")
                client.i.g()
                Unit
            }
            2 -> {
                ResultUtils.throwOnFailure(result)
                val manager = (payload as AttributionHost).attribution()
                val sdk = manager.sdk
                val successCallback = ConversionCallback(manager, 0)
                val failureCallback = ConversionCallback(manager, 1)
                // The sdk holder supplies the AppsFlyerLib instance in its secondary slot and the
                // Context in its primary one; the conversion listener, two ConversionCallback
                // instances on the same manager bundled in one ValueHolder, is registered before
                // start runs on that same context.
                val appsFlyer = sdk.secondary as AppsFlyerLib
                val context = sdk.primary as Context
                appsFlyer.registerConversionListener(context, ValueHolder(successCallback, failureCallback, 7))
                appsFlyer.start(context)
                Unit
            }
            3 -> {
                ResultUtils.throwOnFailure(result)
                // The result is the availability status wrapped in AvailabilityResult rather than
                // Unit, checked against PlayServicesVersion.minimum.
                val status = PlayServicesChecker.instance.availabilityOf(payload as Context, PlayServicesVersion.minimum)
                AvailabilityResult(status)
            }
            4 -> {
                ResultUtils.throwOnFailure(result)
                val state = payload as DismissState
                // With the gesture gate disabled nothing is dismissed; otherwise onDismiss gets
                // the current target with DismissReason.Swipe.
                if (state.gestureGate.isEnabled()) {
                    state.onDismiss.invoke(state.currentTarget.getValue() as DismissTarget, DismissReason.Swipe)
                }
                Unit
            }
            5 -> {
                ResultUtils.throwOnFailure(result)
                val counter = (payload as CounterOwner).counter.getValue() as Counter
                // Reads the counter through its native bridge using its handle, and that Int
                // becomes this job's result.
                val count: Int = counter.bridge.nativeGetCounterValue(counter.handle)
                count
            }
            6 -> {
                // Apart from the failure check this job does no work.
                ResultUtils.throwOnFailure(result)
                Unit
            }
            7 -> {
                ResultUtils.throwOnFailure(result)
                val refresher = payload as StateRefresher
                // The action is dispatched only while the current screen state has sync enabled;
                // otherwise the view model is untouched.
                if ((refresher.host.viewModel.state().getValue() as ScreenState).sync.enabled) {
                    val action = ScreenAction(2, null, 12)
                    refresher.host.viewModel.onAction(action)
                }
                Unit
            }
            8 -> {
                ResultUtils.throwOnFailure(result)
                (payload as PendingAdTask).start()
                Unit
            }
            9 -> {
                ResultUtils.throwOnFailure(result)
                val renderingJobs = (payload as AdConfigSelector).renderingJobs
                // renderingJobs must be an ArrayList of RenderJob or the cast throws; every job in
                // it is cancelled with a CancellationException carrying the same message.
                for (job in renderingJobs as ArrayList<RenderJob>) {
                    job.cancel(CancellationException("Best possible ad config has been rendered, cancelling inflight renderers."))
                }
                Unit
            }
            10 -> {
                ResultUtils.throwOnFailure(result)
                val application: Context = payload as Application
                val sharedPreferences = application.getSharedPreferences("GoogleMobileAds", 0)
                val count = sharedPreferences.getInt("early_webview_init_count", 0)
                val profiles = sharedPreferences.getString("early_webview_init_profiles", "") ?: ""
                // The profile set always includes Default: a blank stored string gives just
                // Default, while "a,b" gives Default, a and b; pieces are split on commas without
                // trimming, so "a, b" yields " b".
                val profileSet = if (profiles.isBlank()) {
                    SetFactory.of("Default")
                } else {
                    SetOps.union(SetFactory.of("Default"), profiles.split(",").toSet())
                }
                // The stored count acts as a budget of warm-ups: with 3 stored, this run warms up
                // and writes 2, and once it is 0 no warm-up happens and the value is left alone.
                if (count > 0) {
                    val dispatcher = DispatcherHolder.io
                    // Run on the dispatcher's own executor, or wrap the dispatcher when it has none
                    val executor: Executor = dispatcher?.executor() ?: DispatchingExecutor(dispatcher)
                    PrefetchState.warmUp(application, executor, true, profileSet, null)
                    val editor = sharedPreferences.edit()
                    editor.putInt("early_webview_init_count", count - 1)
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads already see the decremented count.
                    editor.apply()
                }
                Unit
            }
            11 -> {
                ResultUtils.throwOnFailure(result)
                val notifier = payload as TestDeviceNotifier
                val matcher = notifier.matcherProvider.get()
                val context = notifier.context
                // Sends one of two messages to WebConsoleLogger.log: a confirmation when the
                // matcher accepts this context, otherwise a hint that embeds the hashed device id.
                if (matcher.matches(context)) {
                    WebConsoleLogger.log("This RequestConfiguration is configured as a test device.", null, 6)
                } else {
                    WebConsoleLogger.log("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\""
                            + HashUtils.hashedDeviceId(context) + "\")) to get test ads on this device.", null, 6)
                }
                Unit
            }
            12 -> {
                ResultUtils.throwOnFailure(result)
                val context = (payload as MeasurementStarter).context
                val sdkState = MeasurementSdk.state
                val applicationContext = context.applicationContext
                var outcome: Any? = null
                if (applicationContext != null) {
                    // Setup runs once for the shared MeasurementSdk.state, since activated is set
                    // before any work and a repeated run skips straight to returning Unit; a null
                    // application context goes to Failures.illegalArgument instead.
                    if (!sdkState.activated) {
                        sdkState.activated = true
                        val registry = ObserverRegistry.getInstance()
                        val callback = ObserverCallback(10)
                        // The no-argument Handler binds to the calling thread's Looper, so this
                        // job must run on a thread that has one.
                        val handler = Handler()
                        registry.observer = SettingsObserver(handler, applicationContext, callback, registry)
                        val activityTracker = ActivityTracker.instance
                        // Lifecycle callbacks, for both the activity tracker and the app state
                        // tracker, are registered only when the application context is an
                        // Application.
                        val isApplication = applicationContext is Application
                        if (isApplication) {
                            (applicationContext as Application).registerActivityLifecycleCallbacks(activityTracker)
                        }
                        // Falls back to the context itself when its own applicationContext is
                        // null.
                        ContextHolder.appContext = applicationContext.applicationContext ?: applicationContext
                        ContextHolder.initCount = 0
                        DisplayInfo.density = applicationContext.resources.displayMetrics.density
                        DisplayInfo.windowManager = applicationContext.getSystemService("window") as WindowManager?
                        DisplayInfo.cachedDisplay = null
                        DisplayInfo.executor.submit(DisplayRefreshTask(2))
                        val displayManager = applicationContext.getSystemService("display") as DisplayManager?
                        if (displayManager != null) {
                            // Unregistering any earlier listener first keeps at most one display
                            // listener from this code registered with the display manager.
                            val previous = DisplayInfo.displayListener
                            if (previous != null) {
                                displayManager.unregisterDisplayListener(previous)
                                DisplayInfo.displayListener = null
                            }
                            val listener = DisplayChangeListener()
                            DisplayInfo.displayListener = listener
                            displayManager.registerDisplayListener(listener, null)
                        }
                        // Receivers are registered for HDMI audio plug events and, further on, for
                        // screen on and off, each with its own SystemEventReceiver.
                        val filter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
                        applicationContext.registerReceiver(SystemEventReceiver(2), filter)
                        AppContextHolder.instance.context = applicationContext.applicationContext
                        val monitor = AppStateMonitor.instance
                        // The monitor starts at most once: it becomes the tracker's listener,
                        // marks the tracker active, computes the foreground flag and copies it
                        // before setting started.
                        if (!monitor.started) {
                            val tracker = monitor.tracker
                            if (isApplication) {
                                (applicationContext as Application).registerActivityLifecycleCallbacks(tracker)
                            }
                            val lifecycle = monitor.tracker
                            lifecycle.listener = monitor
                            lifecycle.active = true
                            lifecycle.inForeground = lifecycle.computeForeground()
                            monitor.foreground = monitor.tracker.inForeground
                            monitor.started = true
                        }
                        // Held through a WeakReference so this registry does not keep the context
                        // alive.
                        ContextRegistry.instance.contextRef = WeakReference(applicationContext)
                        val screenFilter = IntentFilter("android.intent.action.SCREEN_OFF")
                        screenFilter.addAction("android.intent.action.SCREEN_ON")
                        applicationContext.registerReceiver(SystemEventReceiver(1), screenFilter)
                        // A one-thread executor runs BackgroundInitTask off the calling thread;
                        // shutdown lets that queued task finish while refusing new ones, so the
                        // thread ends afterwards.
                        val initExecutor = Executors.newSingleThreadExecutor()
                        initExecutor.execute(BackgroundInitTask(applicationContext, 1))
                        initExecutor.shutdown()
                    }
                    outcome = Unit
                } else {
                    Failures.illegalArgument("Application Context cannot be null")
                }
                outcome
            }
            13 -> {
                ResultUtils.throwOnFailure(result)
                val connector = payload as RemoteServiceConnector
                // The closed flag is set before the disconnect, and disconnect is called only
                // while the client is connected or connecting.
                connector.closed.set(true)
                val client = connector.client
                if (client.isConnected() || client.isConnecting()) {
                    client.disconnect()
                }
                Binder.flushPendingCommands()
                Unit
            }
            14 -> {
                ResultUtils.throwOnFailure(result)
                val binder = payload as BannerViewBinder
                val config = binder.frameConfig()
                val content = binder.contentView
                val context = content.context
                // Objects.requireNonNull throws NullPointerException if the content view has no
                // context; the content view becomes the frame's child, so it must not already have
                // a parent, and the frame is the job's result.
                val group: ViewGroup = AdFrameLayout(Objects.requireNonNull(context), config)
                group.addView(content)
                group
            }
            15 -> {
                ResultUtils.throwOnFailure(result)
                val sync = payload as WebViewCookieSync
                var manager: CookieManager? = null
                val myUid = Process.myUid()
                // System-level uids get no cookie manager
                if (myUid != 0 && myUid != 1000 && myUid != 1001 && myUid != 1002 && myUid != 1027) {
                    manager = CookieManager.getInstance()
                }
                // Any earlier cookieManager value is overwritten, with null for the listed uids.
                sync.cookieManager = manager
                Unit
            }
            16 -> {
                ResultUtils.throwOnFailure(result)
                val presenter = (payload as PresenterHolder).presenter()
                // A null presenter is skipped, so this job then does nothing.
                if (presenter != null) {
                    presenter.release()
                }
                Unit
            }
            else -> {
                // Tag 17 and any unknown tag land here; payload must be a PendingCleanup.
                ResultUtils.throwOnFailure(result)
                (payload as PendingCleanup).execute()
                Unit
            }
        }
    }
}
